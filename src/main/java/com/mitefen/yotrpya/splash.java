/*
 * Launch screen that checks for an active network. If one exists, a timer finishes this screen
 * after 3000 ms and opens MainActivity. If not, a non-cancelable alert offers only OK, which
 * closes the screen.
 */
package com.mitefen.yotrpya;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class splash extends AppCompatActivity {

    /**
     * Set only when a network is present, so onDestroy null-checks it.
     */
    public Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);


        ConnectivityManager cmgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // Only checks that an active network exists, not its state.
        boolean isConnected = cmgr.getActiveNetworkInfo() != null ;

        if (isConnected){

            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The timer task runs on the Timer's own thread, not the main thread.
                    finish();
                    Intent goStart = new Intent(splash.this, MainActivity.class);
                    startActivity(goStart);
                }
            }, 3000);

        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Please Check Your Internet Connection")
                    .setCancelable(false)
                    .setTitle("Network Fail")
                    .setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                }
                            });

            AlertDialog alertDialog = builder.create();


            alertDialog.show();

        }





    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Cancelling stops a still-pending task from opening MainActivity after this screen is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
