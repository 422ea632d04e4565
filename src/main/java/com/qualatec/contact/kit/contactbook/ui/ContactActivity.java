/*
 * Shows the contact screen by setting its layout on creation; all content comes from that layout,
 * with no further setup in this class.
 */
package com.qualatec.contact.kit.contactbook.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qualatec.contact.kit.R;

public class ContactActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beem_contact_activity_contact);
    }

}
