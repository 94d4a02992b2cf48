package com.lorvilia.mobikul.helper;

import com.lorvilia.mobikul.model.customer.address.CountryData;
import com.lorvilia.mobikul.model.customer.address.State;

import java.util.List;

/**
 * Finds the spinner positions of a located address's country and state. Positions are list
 * indices, as the address forms fill their spinners in list order.
 */
public class AddressHelper {

    /**
     * Index of the country whose id matches countryCode (e.g. "IN"), ignoring case; 0 when none
     * does.
     */
    public static int getCountryPosition(List<CountryData> countryData, String countryCode) {
        for (int i = 0; i < countryData.size(); i++) {
            if (countryData.get(i).getCountryId().equalsIgnoreCase(countryCode)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Index of the state whose name matches stateName, ignoring case; 0 when none does.
     */
    public static int getStatePosition(List<State> states, String stateName) {
        for (int i = 0; i < states.size(); i++) {
            if (states.get(i).getName().equalsIgnoreCase(stateName)) {
                return i;
            }
        }
        return 0;
    }
}
