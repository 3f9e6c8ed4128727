/*
 * Builds its layout in code, a text field over a confirm button, and returns the typed text to
 * whoever started it. The companion's start attaches the caller's callback to an IntentStarter for
 * the fragment, then launches this screen through that same starter.
 */
package com.ralveza.watermark.module.watermark.propertyedit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.welsalia.base.util.IntentStarter
import com.welsalia.modulecommon.base.registerResultCallback

/**
 * 手动输入地址；确定后以 "address" 返回输入的文字
 */
class AddressInputActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = EditText(this).apply {
            // With an id, the field's text is kept by the framework when the activity is
            // recreated.
            id = android.R.id.edit
            hint = "请输入地址"
        }
        val confirm = Button(this).apply {
            id = android.R.id.button1
            text = "确定"
            setOnClickListener {
                // An empty field still returns RESULT_OK, with an empty string.
                setResult(Activity.RESULT_OK, Intent().putExtra("address", input.text.toString()))
                finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(confirm)
        })
    }

    companion object {
        fun start(fragment: Fragment, callback: ActivityResultCallback<ActivityResult>) {
            val starter = IntentStarter(fragment)
            registerResultCallback(starter, callback)
            starter.startActivity(AddressInputActivity::class.java, null)
        }
    }
}
