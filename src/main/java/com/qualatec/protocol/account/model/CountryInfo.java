package com.qualatec.protocol.account.model;

/**
 * One country of the phone-number country pickers: its names, ISO code, dial code ("+44"), area
 * code ("44"), flag and the letter the list is sorted and sectioned by. The login list fills
 * name, native name and phone code; the account screens fill English, local name and dial code;
 * the getters under the other names read the same fields.
 */
public class CountryInfo {
    private String name;
    private String englishName;
    private String arabicName;
    private String nativeName;
    private String localName;
    private String shortName;
    private String fullName;
    private String locale;
    private String isoCode;
    private String phoneCode;
    private String code;
    private int flagResId;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The English name, or the plain name where none was set. */
    public String getEnglishName() {
        return englishName != null ? englishName : name;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getArabicName() {
        return arabicName;
    }

    public void setArabicName(String arabicName) {
        this.arabicName = arabicName;
    }

    public String getNativeName() {
        return nativeName;
    }

    public void setNativeName(String nativeName) {
        this.nativeName = nativeName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getIso() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getFlagResId() {
        return flagResId;
    }

    public void setFlagResId(int flagResId) {
        this.flagResId = flagResId;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /** The dial code, "+" and the area code: the same value as getPhoneCode(). */
    public String getDialCode() {
        return phoneCode;
    }

    public void setDialCode(String dialCode) {
        this.phoneCode = dialCode;
    }

    /** The area code without "+": the same value as getCode(). */
    public String getAreaCode() {
        return code;
    }

    public void setAreaCode(String areaCode) {
        this.code = areaCode;
    }

    /** The name in the user's own language: the local name, else the native name. */
    public String getLocalizedName() {
        return localName != null ? localName : nativeName;
    }

    /** The name shown under a Chinese system language. */
    public String getChineseName() {
        return getLocalizedName();
    }

    /** The name shown when no localized name is wanted. */
    public String getDefaultName() {
        return getEnglishName();
    }

    /** The name shown in right-to-left layouts: the Arabic name, else the plain name. */
    public String getRtlName() {
        return arabicName != null ? arabicName : name;
    }

    public String getSortLetter() {
        return sortLetters;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetters = sortLetter;
    }

    /** The key the list's sections are built on. */
    public String getSortKey() {
        return sortLetters;
    }

    /** The letter of the section header above the first row of a section. */
    public String getFirstChar() {
        return sortLetters == null || sortLetters.isEmpty() ? "" : sortLetters.substring(0, 1);
    }
}
