package com.qualatec.im.start;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's address book (the "com.android.contacts" provider a phone has and Robolectric lacks): the entries a
 * test puts there, answered to the app's queries of phone numbers (Phone.CONTENT_URI, Data.CONTENT_URI).
 */
public final class PhoneAddressBook extends ContentProvider {

    private static final List<String[]> ENTRIES = new ArrayList<>();

    /** Registers the provider with the entries (name, number pairs). */
    static void install(String... nameNumberPairs) {
        ENTRIES.clear();
        for (int i = 0; i + 1 < nameNumberPairs.length; i += 2) {
            ENTRIES.add(new String[]{String.valueOf(ENTRIES.size() + 1), nameNumberPairs[i], nameNumberPairs[i + 1]});
        }
        Robolectric.setupContentProvider(PhoneAddressBook.class, ContactsContract.AUTHORITY);
    }

    /** Adds an entry and tells the observers of the address book, as the phone's contacts app does. */
    static void add(String name, String number) {
        ENTRIES.add(new String[]{String.valueOf(ENTRIES.size() + 1), name, number});
        org.robolectric.RuntimeEnvironment.getApplication().getContentResolver()
                .notifyChange(ContactsContract.Contacts.CONTENT_URI, null);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (String[] entry : ENTRIES) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = value(columns[i], entry);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object value(String column, String[] entry) {
        switch (column) {
            case ContactsContract.CommonDataKinds.Phone.CONTACT_ID:
            case ContactsContract.Data._ID:
                return entry[0];
            case ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME:
                return entry[1];
            case ContactsContract.CommonDataKinds.Phone.NUMBER:
                return entry[2];
            case ContactsContract.Data.MIMETYPE:
                return ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
            default:
                return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
