/*
 * Reacts to a toggle by setting activity.flashMode to mode 1 when checked or 0 when unchecked,
 * then stopping the camera helper, clearing the results and starting a new search.
 */
package com.lorvilia.mobikul.activity;

import android.widget.CompoundButton;

class CameraSearchCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final CameraSearchActivity activity;

    CameraSearchCheckedListener(CameraSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When flashMode is null, only the mode change is skipped; the stop, clear and search
        // below still run.
        if (activity.flashMode != null) {
           if (isChecked) {
                activity.flashMode.setMode(1);
           } else {
                activity.flashMode.setMode(0);
           }
        }   activity.cameraHelper.stop();
            // The old results leave the list before performSearch runs.
            activity.resultList.clear();
            activity.resultAdapter.notifyDataSetChanged();
            activity.performSearch();
    }
}
