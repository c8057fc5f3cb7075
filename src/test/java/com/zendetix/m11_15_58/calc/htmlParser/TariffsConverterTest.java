/*
 * Checks TariffsConverter's static helpers. convert flattens a tree of vehicle category, then day,
 * then an eight-character time key, then departure, then destination, with each leaf a [fare,
 * discount] pair, into Tariff objects. A branch whose value has the wrong type or length is
 * dropped without failing the whole conversion. The other helpers split time keys and map
 * destination keys, destination indexes and category codes to the values the app stores.
 */
package com.zendetix.m11_15_58.calc.htmlParser;

import static org.junit.Assert.assertEquals;

import com.zendetix.m11_15_58.calc.model.Tariff;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TariffsConverterTest {

    @Test
    public void convertFlattensTheTreeAndSkipsMalformedBranches() throws Exception {
        // Only one leaf is well formed; every other branch puts a three-element array, a string, a
        // number or an array where an object or a two-element pair is expected.
        JSONObject tree = new JSONObject("{"
                + "\"3\": {"
                + "  \"Subbota\": {"
                + "    \"07001000\": {"
                + "      \"sheremetevo1\": {\"zelenograd\": [150, 120], \"sheremetevo2\": [1, 2, 3], \"moskovskoemaloekoltsoa107\": \"x\"},"
                + "      \"zelenograd\": 5"
                + "    },"
                + "    \"0700\": \"x\""
                + "  },"
                + "  \"voskresene\": [1, 2]"
                + "},"
                + "\"4\": \"x\""
                + "}");

        ArrayList<Tariff> tariffs = TariffsConverter.convert(tree);

        assertEquals(1, tariffs.size());
        Tariff tariff = tariffs.get(0);
        assertEquals(3, tariff.vehicleCategory);
        // The day key "Subbota" is expected to become day 6.
        assertEquals(6, tariff.day);
        // The departure and destination keys come back as display names, not as the raw keys.
        assertEquals("Sheremetyevo-1", tariff.departure);
        assertEquals("Zelenograd", tariff.destination);
        assertEquals("0700", tariff.timeBeg);
        assertEquals("1000", tariff.timeEnd);
        assertEquals(150, tariff.fare);
        assertEquals(120, tariff.fareDiscount);
    }

    @Test
    public void timeKeysSplitOnlyAtTheirLength() {
        // An eight-character key splits into its first and last four characters: "22002400" gives
        // "2200" and "2400".
        assertEquals("2200", TariffsConverter.extractTimeBeg("22002400"));
        assertEquals("2400", TariffsConverter.extractTimeEnd("22002400"));
        // Seven or nine characters give an empty string instead of a partial split.
        assertEquals("", TariffsConverter.extractTimeBeg("2200240"));
        assertEquals("", TariffsConverter.extractTimeEnd("220024000"));

        // The hour drops its leading zero ("0730" gives "7"), and a three-character time gives
        // empty hour and minutes.
        assertEquals("7", TariffsConverter.extractTimeHour("0730"));
        assertEquals("12", TariffsConverter.extractTimeHour("1230"));
        assertEquals("30", TariffsConverter.extractTimeMinutes("0730"));
        assertEquals("", TariffsConverter.extractTimeHour("730"));
        assertEquals("", TariffsConverter.extractTimeMinutes("730"));
    }

    @Test
    public void destinationKeysAndIndexesGiveTheSameNames() {
        // Keys are listed in index order, so index i and key i must name the same place.
        String[] keys = {"moskvamkadleviybereglihachevskoeshosse", "sheremetevo2", "sheremetevo1",
                "zelenograd", "moskovskoemaloekoltsoa107", "solnechnogorskperesecheniesm10"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(TariffsConverter.convertDestination(i), TariffsConverter.convertDestination(keys[i]));
        }
        // Index 6 is one past the six listed keys and gives an empty name.
        assertEquals("", TariffsConverter.convertDestination(6));
        assertEquals(3, TariffsConverter.convertVehicleCategory(2));
        // Category 4 has no mapping here and gives 0.
        assertEquals(0, TariffsConverter.convertVehicleCategory(4));
    }
}
