/*
 * Looks up display labels for a selected layered-navigation entry whose key is a filter code and
 * whose value is an option id. Both methods scan the list in order, return the first match, and
 * return an empty string when nothing matches.
 */
package com.lorvilia.mobikul.helper;

import com.lorvilia.mobikul.model.catalog.LayeredData;
import com.lorvilia.mobikul.model.catalog.LayeredDataOption;

import java.util.ArrayList;
import java.util.Map;

public class LayeredLabels {

    public static String getLayerLabel(ArrayList<LayeredData> layeredDatas, Map.Entry selectedLayer) {
        for (LayeredData layeredData : layeredDatas) {
            // The key is compared as a string here, so a non-String key whose toString matches
            // still counts.
            if (layeredData.getCode().equals(selectedLayer.getKey().toString())) {
                return layeredData.getLabel();
            }
        }
        return "";
    }

    public static String getOptionLabel(ArrayList<LayeredData> layeredDatas, Map.Entry selectedLayer) {
        for (LayeredData layeredData : layeredDatas) {
            // Here the key is compared directly, so only a String key can match a code.
            if (layeredData.getCode().equals(selectedLayer.getKey())) {
                for (LayeredDataOption option : layeredData.getOptions()) {
                    if (option.getId().equals(selectedLayer.getValue())) {
                        return option.getLabel();
                    }
                }
            }
        }
        return "";
    }
}
