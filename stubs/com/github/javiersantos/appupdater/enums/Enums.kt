// Stand-in for AppUpdater's enums (com.github.javiersantos:AppUpdater): where to look for the latest
// version (only the store here), and why a look-up failed (here only: no store reachable).
package com.github.javiersantos.appupdater.enums

enum class UpdateFrom { GOOGLE_PLAY }

enum class AppUpdaterError { NETWORK_NOT_AVAILABLE }
