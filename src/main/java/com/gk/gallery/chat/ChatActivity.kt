/*
 * Runs a scripted chat that asks for a name, an e-mail address and a mobile number, then saves the
 * answers to preferences and closes with RESULT_OK. A coroutine in setQuestions posts each
 * question into a shared list and moves questionTypes one step ahead. A send tap checks the field
 * against that advanced step, appends the answer and starts the next question. The inner adapter
 * draws each list entry as a question bubble or an answer bubble.
 */
package com.gk.gallery.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gk.gallery.BaseActivity
import com.gk.gallery.databinding.ActivityChatBinding
import com.gk.gallery.databinding.ChatItemRowBinding
import com.gk.gallery.utils.SharedPreference
import com.gk.gallery.utils.isValidEmail
import com.gk.gallery.utils.slideUpOrDown
import com.gk.gallery.utils.timeFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatActivity : BaseActivity() {
    private lateinit var binding : ActivityChatBinding
    /**
     * The question setQuestions will post next. It moves ahead as soon as the current question is
     * posted, so while the user types it names the following step.
     */
    private var questionTypes = QuestionTypes.NAME
    /** Runs until the next question is shown. */
    private var questionJob: Job? = null
    /**
     * Each entry holds exactly one key, QUESTION or ANSWER. The adapter holds this same instance,
     * so entries added here are already visible to it when updateData only has to notify.
     */
    var list = mutableListOf<Map<LayoutType,String>>()
    private val chatAdapter by lazy { ChatAdapter(this, list) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setListener()
        setAdapter()
        // Posts the first question with no answer before it. The adapter and layout manager must
        // already be set, because the coroutine scrolls and notifies them.
        setQuestions()
    }
    private fun setupToolbar() {
        binding.toolbar.title = "Live Chat"
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun setListener() {
        binding.ivSendMessage.setOnClickListener {
            // An answer sent before the next question is shown would be checked against the step
            // before it, so it waits in the field until the question is there.
            if (questionJob?.isActive != true && validation()) {
                setAnswers()
            }
        }
    }

    private fun setAdapter() {
        val  linearLayoutManager = LinearLayoutManager(this)
        // Keeps a short chat pinned to the bottom of the view, with the newest message last.
        linearLayoutManager.stackFromEnd = true
        binding.rvChatView.layoutManager = linearLayoutManager
        binding.rvChatView.adapter = chatAdapter
    }

    private fun setAnswers() {
        val map = mutableMapOf<LayoutType,String>()
        // The text is trimmed before it is stored, and validation has already accepted it for the
        // step.
        map[LayoutType.ANSWER] = binding.etInputMessage.text.toString().trim()
        binding.etInputMessage.text.clear()
        binding.etInputMessage.requestFocus()
        list.add(map)
        chatAdapter.updateData(list)
        // Replaces questionJob, so taps on send are ignored until this next question appears.
        setQuestions()
    }

    private fun setQuestions() {
        questionJob = lifecycleScope.launch {
            // Waits 100 + 500 + 1000 ms in total before the question is added. The loading view is
            // shown only for the last 1000 ms.
            delay(100)
            // On an empty list the target is 0 instead of -1.
            binding.rvChatView.smoothScrollToPosition(if (chatAdapter.itemCount > 0) chatAdapter.itemCount -1 else 0)
            delay(500)
            binding.loading.slideUpOrDown(binding.root)
            binding.loading.isVisible = true
            delay(1000)
            val map = mutableMapOf<LayoutType,String>()
            when (questionTypes) {
                QuestionTypes.NAME -> {
                    map[LayoutType.QUESTION] = "Hello! Enter your name."
                    questionTypes = QuestionTypes.EMAIL
                    binding.etInputMessage.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                }
                QuestionTypes.EMAIL -> {
                    map[LayoutType.QUESTION] = "Enter your E-mail address."
                    questionTypes = QuestionTypes.MOBILE_NUMBER
                    binding.etInputMessage.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }
                QuestionTypes.MOBILE_NUMBER -> {
                    map[LayoutType.QUESTION] = "Enter your mobile number."
                    questionTypes = QuestionTypes.THANKS
                    binding.etInputMessage.inputType = InputType.TYPE_CLASS_NUMBER
                }
                QuestionTypes.THANKS -> {
                    // Answers in order: name, e-mail, mobile number
                    val data = list.mapNotNull { it[LayoutType.ANSWER] }
                    val item = data.filter { it.isNotEmpty() }
                    // Empty answers are dropped, so with three accepted answers item[0], item[1]
                    // and item[2] are name, e-mail and number. For example, "Ann Lee" gives "Thank
                    // You Ann Lee! ...".
                    map[LayoutType.QUESTION] = "Thank You " + item[0] + "! You will be redirected to Live support team."
                    SharedPreference.setToPref(applicationContext, "name", item[0])
                    SharedPreference.setToPref(applicationContext, "email", item[1])
                    SharedPreference.setToPref(applicationContext, "mobileNo", item[2])
                    // Finishing happens 2000 ms after the thanks message is built. It runs on the
                    // main looper and is not tied to the coroutine. The result Intent carries no
                    // extras; the answers exist only in the preferences.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val intent = Intent()
                        setResult(RESULT_OK, intent)
                        finish()
                    }, 2000)
                }
            }
            binding.loading.slideUpOrDown(binding.root)
            binding.loading.isVisible = false
            list.add(map)
            chatAdapter.updateData(list)
            delay(100)
            binding.rvChatView.smoothScrollToPosition(if (chatAdapter.itemCount > 0) chatAdapter.itemCount - 1 else 0)
        }
    }

    // questionTypes already points to the next question, so each case validates the previous answer
    private fun validation(): Boolean {
        when (questionTypes) {
            QuestionTypes.EMAIL -> {
                if (binding.etInputMessage.text.toString().trim().isEmpty()) {
                    binding.etInputMessage.error = "Please enter your name"
                    return false
                }
                else if (binding.etInputMessage.text.length < 3 || binding.etInputMessage.text.split(" ").any { listOf("hi", "hello", "hey","bro").contains(it.lowercase(Locale.ROOT)) }){
                    binding.etInputMessage.error = "Please enter a valid name"
                   return false
                }
                return true
            }
            QuestionTypes.MOBILE_NUMBER -> {
                if (binding.etInputMessage.text.toString().trim().isEmpty()) {
                    binding.etInputMessage.error = "Please enter your e-mail address"
                    return false
                } else if (!binding.etInputMessage.text.toString().trim().isValidEmail()) {
                    binding.etInputMessage.error = "Please enter a valid e-mail address"
                    return false
                }
                return true
            }
            QuestionTypes.THANKS -> {
                if (binding.etInputMessage.text.toString().trim().isEmpty()) {
                    binding.etInputMessage.error = "Please enter your mobile number"
                    return false
                }
                else if (binding.etInputMessage.text.toString().length < 9 || !binding.etInputMessage.text.toString().matches("\\d+".toRegex())){
                    binding.etInputMessage.error = "Please enter a valid mobile number"
                    return false
                }
                return true
            }
            else -> return true
        }
    }

    /**
     * The list parameter is the activity's own list instance, passed in by the lazy initializer.
     */
    inner class ChatAdapter(private var mContext : Context, private var list: MutableList<Map<LayoutType, String>>) :
        RecyclerView.Adapter<ChatAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: ChatItemRowBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = ChatItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val map = list[position]
            holder.binding.responseText.text = map[LayoutType.QUESTION]
            // Both times come from the clock at bind time, not from when the message was added.
            holder.binding.responseTime.text = Date().time.timeFormat()
            holder.binding.requestText.text = map[LayoutType.ANSWER]
            holder.binding.requestTime.text = Date().time.timeFormat()
            // Both layouts are set on every bind, so a recycled holder never keeps the other
            // bubble from a previous row. With one key per map, exactly one bubble shows.
            holder.binding.requestLayout.isVisible = !map[LayoutType.ANSWER].isNullOrEmpty()
            holder.binding.responseLayout.isVisible = !map[LayoutType.QUESTION].isNullOrEmpty()
        }


        /**
         * Notifies only the last position, so each call expects exactly one item to have been
         * appended since the previous call.
         */
        fun updateData(list: MutableList<Map<LayoutType, String>> ) {
            this.list = list
            notifyItemInserted(list.size - 1)
        }


        override fun getItemCount(): Int {
            return list.size
        }
    }

    enum class LayoutType {
        QUESTION, ANSWER;
    }

    /**
     * The steps advance in declaration order. THANKS is terminal because its branch does not
     * change questionTypes.
     */
    private enum class QuestionTypes{
        NAME, EMAIL, MOBILE_NUMBER, THANKS
    }

}
