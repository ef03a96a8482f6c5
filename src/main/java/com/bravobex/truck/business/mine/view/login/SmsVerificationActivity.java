/*
 * Shows the activity_sms_verification layout and adds no other behavior to AppCompatActivity.
 */
package com.bravobex.truck.business.mine.view.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bravobex.truck.R;

public class SmsVerificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_verification);
    }
}
