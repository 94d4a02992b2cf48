/*
 * Click listener tied to one list position: on click it casts the adapter's context to
 * CameraSearchActivity and reports that position, so the context must be that activity or the cast
 * throws.
 */
package com.lorvilia.mobikul.adapter;

import android.view.View;

import com.lorvilia.mobikul.activity.CameraSearchActivity;

class CameraSearchClickListener implements View.OnClickListener {
    final StringAdapter adapter;
    final int position;

    CameraSearchClickListener(StringAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((CameraSearchActivity) adapter.context).onItemClicked(position);
    }
}
