package com.solrovex.maps

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.solrovex.maps.ads.TemplateView
import com.solrovex.maps.model.Mod

class DialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        setContentView(intent.getIntExtra("ress", 0))
        val item: Mod = intent.getSerializableExtra("item") as Mod
        val start = intent.getBooleanExtra("start", false)
        val download = intent.getBooleanExtra("download", false)

        if (start) findViewById<TextView>(R.id.item_title).text = "Want to install this mod?"
        else findViewById<TextView>(R.id.item_title).text = item.title

        setResult(Activity.RESULT_CANCELED)

        if (App.unifiedNativeAd != null) findViewById<TemplateView>(R.id.my_template)
            .setNativeAd(App.unifiedNativeAd)

        findViewById<TextView>(R.id.item_done).setOnClickListener {

            if (start) {
                val intent = Intent(this, ModActivity::class.java)
                intent.putExtra("item", item)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                App.loadNative(this)
                App.showInter()
            } else if (download) {
                Log.e("tr", "download")
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
    }
}
