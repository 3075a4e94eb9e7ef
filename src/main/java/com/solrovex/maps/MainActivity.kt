/*
 * Shows the first page of mods, sorted by title, as a plain list built in code, and opens
 * DialogActivity for the tapped mod with the dialog_mod layout.
 */
package com.solrovex.maps

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.line.viewmodel.MainViewModel

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = ListView(this)
        setContentView(list)
        App.loadNative(this)

        // On failure the ViewModel gives an empty list, so the screen stays blank; each click
        // position indexes straight into the same mods list that the adapter shows.
        ViewModelProvider(this).get(MainViewModel::class.java).getAllAddons("title", 1).observe(this) { mods ->
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, mods.map { it.title })
            list.setOnItemClickListener { _, _, position, _ ->
                startActivity(Intent(this, DialogActivity::class.java).putExtra("ress", R.layout.dialog_mod)
                    .putExtra("item", mods[position]).putExtra("start", true))
            }
        }
    }
}
