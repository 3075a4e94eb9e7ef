/*
 * Shows the title of the Mod passed as the "item" extra; a missing or differently typed extra
 * makes the cast throw.
 */
package com.solrovex.maps

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.solrovex.maps.model.Mod

class ModActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = (intent.getSerializableExtra("item") as Mod).title })
    }
}
