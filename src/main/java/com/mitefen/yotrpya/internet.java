/*
 * Screen shown when pdfview gets a page-load error. The back key and the button both call
 * finishAffinity. The back key also calls AppExit.exit() after that.
 */
package com.mitefen.yotrpya;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class internet extends AppCompatActivity {


    public Button backButton;

    @Override
    public void onBackPressed() {
        finishAffinity();
        AppExit.exit();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.internet);

        backButton=findViewById(R.id.btn);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike back, this only finishes the task's activities.
                finishAffinity();
            }
        });



    }
}
