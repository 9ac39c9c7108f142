package com.gk.gallery

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.EditText
import com.gk.gallery.chat.ChatActivity
import com.gk.gallery.utils.SharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class ChatTest : AppTest() {

    private fun chat(intent: Intent = Intent(app, ChatActivity::class.java)) =
        Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get().also { settle() }

    private val ChatActivity.input get() = findViewById<EditText>(R.id.etInputMessage)

    private fun ChatActivity.send(text: String) {
        input.setText(text)
        findViewById<View>(R.id.ivSendMessage).performClick()
    }

    /** Sends [text] as the answer and gives back the error it was shown, if any. */
    private fun ChatActivity.answer(text: String): String? {
        send(text)
        settle()
        return input.error?.toString()
    }

    private fun lastChatLog() = ShadowLog.getLogsForTag("Freshchat").last().msg

    @Test
    fun contactAsksNameEmailAndNumberThenOpensConversationsForThatUser() {
        val main = launchMain().get()
        main.binding.navHeaderMain.llNavigationContact.performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        val chat = chat(request.intent)
        assertNull(chat.answer("Alice"))
        assertNull(chat.answer("alice@example.com"))
        assertNull(chat.answer("0123456789"))
        settle(2500)
        assertTrue(chat.list.last()[ChatActivity.LayoutType.QUESTION]!!.startsWith("Thank You Alice!"))
        assertEquals(Activity.RESULT_OK, shadowOf(chat).resultCode)
        assertTrue(chat.isFinishing)
        assertEquals(
            listOf("Alice", "alice@example.com", "0123456789"),
            listOf("name", "email", "mobileNo").map { SharedPreference.getFromPref(app, it, null) }
        )

        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        assertTrue(lastChatLog().contains("Alice, email alice@example.com, phone 0123456789"))
        ShadowLog.clear()
        shadowOf(main).clearNextStartedActivities()
        main.binding.navHeaderMain.llNavigationContact.performClick()
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(lastChatLog().contains("alice@example.com"))
    }

    @Test
    fun eachAnswerIsValidatedWithItsOwnMessage() {
        val chat = chat()
        assertEquals(InputType.TYPE_CLASS_TEXT, chat.input.inputType and InputType.TYPE_MASK_CLASS)
        assertEquals("Please enter your name", chat.answer(" "))
        assertEquals("Please enter a valid name", chat.answer("Al"))
        assertEquals("Please enter a valid name", chat.answer("hey Bob"))
        // An answer sent before the next question is shown waits for it
        chat.send("Bob")
        chat.send("bob@mail.com")
        settle()
        assertEquals(listOf("Bob"), chat.list.mapNotNull { it[ChatActivity.LayoutType.ANSWER] })
        assertEquals("Enter your E-mail address.", chat.list.last()[ChatActivity.LayoutType.QUESTION])
        assertEquals(InputType.TYPE_CLASS_TEXT, chat.input.inputType and InputType.TYPE_MASK_CLASS)
        assertEquals("Please enter your e-mail address", chat.answer(""))
        assertEquals("Please enter a valid e-mail address", chat.answer("bob@mail"))
        assertNull(chat.answer("bob@mail.com"))
        assertEquals("Please enter your mobile number", chat.answer(""))
        assertEquals("Please enter a valid mobile number", chat.answer("12345678"))
        assertEquals("Please enter a valid mobile number", chat.answer("12345678x"))
        assertNull(chat.answer("123456789"))
    }
}
