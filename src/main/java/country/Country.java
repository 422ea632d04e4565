package country;

import android.content.Context;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

/**
 * A country a phone number can belong to: its calling code, ISO code, names and flag.
 *
 * <p>The list comes from the calling codes that libphonenumber knows, with the names that the
 * platform's locale data gives; flags are the app's {@code flag_<iso>} images.
 */
public class Country {

    private static final Locale ARABIC = new Locale("ar");

    private static volatile Context appContext;

    /** Calling code, 966 for "+966". */
    public int code;
    /** ISO 3166 code in capitals, "SA". */
    public String iso;
    /** Language tag of the country's own language, "ar-SA". */
    public String locale;
    /** English name. */
    public String name;
    /** Name in the country's own language. */
    public String nativeName;
    /** Short name: the ISO code. */
    public String shortName;
    /** Name in the device's language. */
    public String fullName;
    public String arabicName;
    /** The flag image, 0 when the app has none for this country. */
    public int flagRes;

    public Country(int code, String locale, String nativeName, String shortName, String name, String fullName,
                   String arabicName) {
        this.code = code;
        this.locale = locale;
        this.nativeName = nativeName;
        this.shortName = shortName;
        this.name = name;
        this.fullName = fullName;
        this.arabicName = arabicName;
        String region = TextUtils.isEmpty(locale) ? "" : Locale.forLanguageTag(locale).getCountry();
        this.iso = !TextUtils.isEmpty(region) ? region : shortName;
        this.flagRes = flagFor(appContext, iso);
    }

    /** Every country with a calling code, sorted by English name. */
    public static ArrayList<Country> loadCountryList(Context context, CountryLoadErrorListener errorListener) {
        appContext = context.getApplicationContext();
        ArrayList<Country> countries = new ArrayList<>();
        PhoneNumberUtil phoneNumberUtil;
        try {
            phoneNumberUtil = PhoneNumberUtil.getInstance();
        } catch (RuntimeException e) {
            if (errorListener != null) {
                errorListener.onIOException(new IOException("calling codes unavailable", e));
            }
            return countries;
        }
        Locale deviceLocale = Locale.getDefault();
        for (String region : phoneNumberUtil.getSupportedRegions()) {
            Locale own = ownLocale(region);
            Locale place = new Locale("", region);
            countries.add(new Country(phoneNumberUtil.getCountryCodeForRegion(region),
                    own.toLanguageTag(),
                    place.getDisplayCountry(own),
                    region,
                    place.getDisplayCountry(Locale.ENGLISH),
                    place.getDisplayCountry(deviceLocale),
                    place.getDisplayCountry(ARABIC)));
        }
        Collections.sort(countries, (a, b) -> a.name.compareToIgnoreCase(b.name));
        return countries;
    }

    /** The countries by ISO code ("SA"). */
    public static HashMap<String, Country> loadCountryMap(Context context, CountryLoadErrorListener errorListener) {
        HashMap<String, Country> map = new HashMap<>();
        for (Country country : loadCountryList(context, errorListener)) {
            map.put(country.iso, country);
        }
        return map;
    }

    private static Locale ownLocale(String region) {
        for (Locale candidate : Locale.getAvailableLocales()) {
            if (region.equals(candidate.getCountry()) && TextUtils.isEmpty(candidate.getVariant())
                    && TextUtils.isEmpty(candidate.getScript())) {
                return candidate;
            }
        }
        return new Locale("", region);
    }

    private static int flagFor(Context context, String iso) {
        if (context == null || TextUtils.isEmpty(iso)) {
            return 0;
        }
        String name = "flag_" + iso.toLowerCase(Locale.ROOT);
        int id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
        return id;
    }

    @Override
    public String toString() {
        return "Country{" + iso + " +" + code + " " + name + "}";
    }
}
