/*
 * Lists chapters 1 to 79 as plain text rows and, when a row is tapped, starts book with that row's
 * one-based chapter number in the "chap" extra.
 */
package com.bralaNor.a3;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class chapters extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] numbers = new String[79];
		for (int i = 0; i < numbers.length; i++) {
			numbers[i] = String.valueOf(i + 1);
		}
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, numbers));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(this, book.class);
		// Rows are zero-based, so the first row sends 1 and the row at position 11 sends 12.
		intent.putExtra("chap", position + 1);
		startActivity(intent);
	}
}
