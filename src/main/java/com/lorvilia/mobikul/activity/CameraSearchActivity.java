package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.adapter.StringAdapter;

import java.util.ArrayList;
import java.util.List;

import stubs.camera.CameraHelper;
import stubs.camera.Detector;
import stubs.camera.FlashMode;

/**
 * Camera search. It shows the camera, runs the model named by the "selectedModel" extra (product
 * or text detection) on the picture, and lists what was found. The chosen entry goes back to the
 * caller as "cameraSearchResult", to be searched for.
 */
public class CameraSearchActivity extends BaseMobikulActivity {

    CameraHelper cameraHelper;
    /**
     * Null when the camera has no flash.
     */
    FlashMode flashMode;
    List<String> resultList = new ArrayList<>();
    StringAdapter resultAdapter;
    private Detector detector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String selectedModel = getIntent().getStringExtra("selectedModel");
        setActionBarTitle(selectedModel);
        detector = new Detector(selectedModel);
        cameraHelper = new CameraHelper(this);
        flashMode = cameraHelper.getFlashMode();

        LinearLayout rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(cameraHelper.getPreview(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        ToggleButton flashToggle = new ToggleButton(this);
        flashToggle.setOnCheckedChangeListener(new CameraSearchCheckedListener(this));
        rootLayout.addView(flashToggle);
        RecyclerView resultRecycler = new RecyclerView(this);
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new StringAdapter(this, resultList);
        resultRecycler.setAdapter(resultAdapter);
        rootLayout.addView(resultRecycler, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(rootLayout);

        performSearch();
    }

    /**
     * Starts the camera and adds what the model finds in its picture to the results.
     */
    void performSearch() {
        cameraHelper.start();
        resultList.addAll(detector.detect(cameraHelper.captureFrame()));
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the result at the position to the caller, which searches for it.
     */
    public void onItemClicked(int position) {
        Intent intent = new Intent();
        intent.putExtra("cameraSearchResult", resultList.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        cameraHelper.stop();
        super.onDestroy();
    }
}
