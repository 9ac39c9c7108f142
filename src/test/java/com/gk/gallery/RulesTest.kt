/*
 * Plain unit tests of the app's rules: paging over a fixed list, file-name and email string
 * extensions, span-count cycling and filtering out the app's own promo.
 */
package com.gk.gallery

import androidx.paging.PagingSource
import com.gk.gallery.model.ImageModel
import com.gk.gallery.paging.RepoPagingSource
import com.gk.gallery.utils.Utils
import com.gk.gallery.utils.getExtension
import com.gk.gallery.utils.increaseSpanCount
import com.gk.gallery.utils.isValidEmail
import com.gk.gallery.utils.removeExtension
import com.gk.gallery.utils.removeNumberAtStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RulesTest : AppTest() {

    /**
     * A null key becomes 0, the first page. Each load asks for 10 items without placeholders.
     */
    private fun page(source: RepoPagingSource, key: Int?) = runBlocking {
        source.load(PagingSource.LoadParams.Append(key ?: 0, 10, false))
    }

    @Test
    fun pagingSourceServesPagesOfTenWithTheNextKeyUntilTheLast() {
        // With a page size of 10 over 25 items, key 0 gives items 1 to 10 and key 2 gives items 21
        // to 25.
        val source = RepoPagingSource(10, (1..25).map { ImageModel(fileName = "$it.png") })
        val first = page(source, null) as PagingSource.LoadResult.Page
        assertEquals((1..10).map { "$it.png" }, first.data.map { it.fileName })
        assertEquals(1, first.nextKey)
        assertNull(first.prevKey)
        val last = page(source, 2) as PagingSource.LoadResult.Page
        assertEquals(listOf("21.png", "22.png", "23.png", "24.png", "25.png"), last.data.map { it.fileName })
        // Key 2 covers indices 20 to 29, but only five items remain, so there is no next key.
        assertNull(last.nextKey)
        // Key 3 starts at index 30, past the end, and yields an empty page rather than an error.
        assertTrue((page(source, 3) as PagingSource.LoadResult.Page).data.isEmpty())
        // A page size of 0 over no items is expected to yield Error, not an empty page.
        assertTrue(page(RepoPagingSource(0, emptyList()), null) is PagingSource.LoadResult.Error)
    }

    @Test
    fun nameRules() {
        assertEquals("a.b", "a.b.txt".removeExtension())
        assertEquals("cats", "cats".removeExtension())
        assertEquals("txt", "a.b.txt".getExtension())
        // With '/' as separator, the text after the last one is returned; with no separator
        // present, the whole string.
        assertEquals("Small", "/01Cats/Small".getExtension('/'))
        assertEquals("noslash", "noslash".getExtension('/'))
        assertEquals("abc3", "12abc3".removeNumberAtStart())
        // A string made only of digits strips down to empty.
        assertEquals("", "2024".removeNumberAtStart())
    }

    @Test
    fun emailRule() {
        assertTrue("bob.smith+memes@mail.example.com".isValidEmail())
        assertFalse("bob@mail".isValidEmail())
        // The last domain part must have more than one letter.
        assertFalse("bob@mail.c".isValidEmail())
        assertFalse("@mail.com".isValidEmail())
    }

    @Test
    fun spanCountCyclesOneToFourThenBackToTwo() {
        // 1 goes to 2, 2 to 3, 3 to 4, then 4 wraps back to 2, and 7, outside the cycle, also
        // gives 2.
        assertEquals(listOf(2, 3, 4, 2, 2), listOf(1, 2, 3, 4, 7).map { it.increaseSpanCount() })
    }

    @Test
    fun promoListDropsTheAppsOwnPackage() {
        val promos = Utils.filterAppPromosList(
            """[{"title":"Own","appPackage":"com.gk.gallery"},{"title":"Other","appPackage":"com.other"}]""", "com.gk.gallery"
        )
        assertEquals(listOf("com.other"), promos!!.map { it.appPackage })
        assertNull(Utils.filterAppPromosList(null, "com.gk.gallery"))
    }
}
