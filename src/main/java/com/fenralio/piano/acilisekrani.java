/*
 * Turns the full-screen splash layout into a seven-key note player. Tapping a key shows that key's
 * tag text as its label, blanks the other six labels, silences every note player and plays the
 * tapped note from the start. Seven MediaPlayer fields, one per note, are shared by all click
 * handlers. Each handler resets all of them, then replaces only its own player with a new one. The
 * players are created in onCreate before any listener is attached, and released in onDestroy.
 */
package com.fenralio.piano;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class acilisekrani extends Activity {
	protected boolean asdasd = false;
/**
 * mp through mp6 hold the do, re, mi, fa, sol, la and si sounds, in that order. After any tap,
 * every player except the tapped note's own stays reset and idle until its key is tapped and it is
 * rebuilt.
 */
protected MediaPlayer mp,mp1,mp2,mp3,mp4,mp5,mp6,mp7;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.splash);
		final Button dotikla = findViewById(R.id.dobutton);
		final Button retikla = findViewById(R.id.rebutton);
		final Button mitikla = findViewById(R.id.mibutton);
		final Button fatikla = findViewById(R.id.fabutton);
		final Button soltikla = findViewById(R.id.solbutton);
		final Button latikla = findViewById(R.id.labutton);
		final Button sitikla = findViewById(R.id.sibutton);
		// The players are created here, before the listeners are set, so the first tap on any key
		// finds a prepared player to reset and release.
		mp=MediaPlayer.create(acilisekrani.this, R.raw.dooooo);
	mp1=MediaPlayer.create(acilisekrani.this, R.raw.re);
	mp2=MediaPlayer.create(acilisekrani.this, R.raw.mi);
	mp3=MediaPlayer.create(acilisekrani.this, R.raw.fa);
	mp4=MediaPlayer.create(acilisekrani.this, R.raw.sol);
	mp5=MediaPlayer.create(acilisekrani.this, R.raw.la);
	mp6=MediaPlayer.create(acilisekrani.this, R.raw.si);
		dotikla.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// The layout must give each button a tag, because getTag().toString() throws when
				// the tag is absent. Only the tapped key shows a label; the blank labels on the
				// others mark which note was played last.
				dotikla.setText(dotikla.getTag().toString());
				retikla.setText(""); mitikla.setText("");
				fatikla.setText("");
				soltikla.setText("");
				latikla.setText("");
				sitikla.setText("");
				// Resetting all seven players stops whatever note is sounding, so at most one note
				// plays at a time. Tapping the same key twice restarts its note from the beginning
				// rather than layering a second copy.
				mp.reset();
mp1.reset();
mp2.reset();
mp3.reset();
mp4.reset();
mp5.reset();
mp6.reset();
// A reset player is idle and cannot start again, so it is released and a fresh prepared player is
// created for this note.
mp.release();
mp=MediaPlayer.create(acilisekrani.this, R.raw.dooooo);
					mp.start();
			}			
		});
		retikla.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				retikla.setText(retikla.getTag().toString());
				dotikla.setText(""); 
				mitikla.setText("");
				fatikla.setText("");
				soltikla.setText("");
				latikla.setText("");
				sitikla.setText("");
				mp.reset();
mp1.reset();
mp2.reset();
mp3.reset();
mp4.reset();
mp5.reset();
mp6.reset();
// Only the tapped note's player is replaced. The other six stay reset, and each of them is
// released and recreated by its own handler the next time its key is tapped.
mp1.release();
mp1=MediaPlayer.create(acilisekrani.this, R.raw.re);
				mp1.start();
			}			
		});
		mitikla.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				mitikla.setText(mitikla.getTag().toString());
				retikla.setText("");
				dotikla.setText("");
				fatikla.setText("");
				soltikla.setText("");
				latikla.setText("");
				sitikla.setText("");
				mp.reset();
mp1.reset();
mp2.reset();
mp3.reset();
mp4.reset();
mp5.reset();
mp6.reset();
mp2.release();
mp2=MediaPlayer.create(acilisekrani.this, R.raw.mi);
				mp2.start();
			}			
		});
		fatikla.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				fatikla.setText(fatikla.getTag().toString());
				retikla.setText("");
				mitikla.setText("");
				dotikla.setText("");
				soltikla.setText("");
				latikla.setText("");
				sitikla.setText("");
				mp.reset();
mp1.reset();
mp2.reset();
mp3.reset();
mp4.reset();
mp5.reset();
mp6.reset();
mp3.release();
mp3=MediaPlayer.create(acilisekrani.this, R.raw.fa);
				mp3.start();
			}			
		});
		soltikla.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				soltikla.setText(soltikla.getTag().toString());
				retikla.setText("");
				mitikla.setText("");
				fatikla.setText("");
				dotikla.setText("");
				latikla.setText("");
				sitikla.setText("");
				mp.reset();
mp1.reset();
mp2.reset();
mp3.reset();
mp4.reset();
mp5.reset();
mp6.reset();
mp4.release();
mp4=MediaPlayer.create(acilisekrani.this, R.raw.sol);
				mp4.start();
			}			
		});
		latikla.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				latikla.setText(latikla.getTag().toString());
				retikla.setText("");
				mitikla.setText("");
				fatikla.setText("");
				soltikla.setText("");
				dotikla.setText("");
				sitikla.setText("");
				mp.reset();
mp1.reset();
mp2.reset();
mp3.reset();
mp4.reset();
mp5.reset();
mp6.reset();
mp5.release();
mp5=MediaPlayer.create(acilisekrani.this, R.raw.la);
				mp5.start();
			}			
		});
		sitikla.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				sitikla.setText(sitikla.getTag().toString());
				retikla.setText("");
				mitikla.setText("");
				fatikla.setText("");
				soltikla.setText("");
				latikla.setText("");
				dotikla.setText("");
				mp.reset();
mp1.reset();
mp2.reset();
mp3.reset();
mp4.reset();
mp5.reset();
mp6.reset();
mp6.release();
mp6=MediaPlayer.create(acilisekrani.this, R.raw.si);
				mp6.start();
			}			
		});
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each field holds the most recent player for its note, because every earlier player was
		// released inside a click handler. Releasing all seven here frees the players that are
		// still held.
		mp.release();
mp1.release();
mp2.release();
mp3.release();
mp4.release();
mp5.release();
mp6.release();
	}
	@Override
	public void onBackPressed() {
		// The dialog asks before leaving. The NO button has a null listener, so it only dismisses
		// the dialog and the activity keeps running.
		new AlertDialog.Builder(this)
    .setIcon(android.R.drawable.ic_dialog_alert)
    .setTitle("Piano App - pianodev")
    .setMessage("Are you sure want to exit?")
    .setPositiveButton("YES", new DialogInterface.OnClickListener(){

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The intent to launch
        	Intent intent = new Intent(Intent.ACTION_MAIN);
        	    // An ACTION_MAIN intent with the HOME category brings the home screen to the
        	    // front. The NEW_TASK flag starts it in its own task, and then System.exit ends
        	    // this process.
        	    intent.addCategory(Intent.CATEGORY_HOME);
        	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	    startActivity(intent);
        	    System.exit(0);
            finish();
        }

    })
    .setNegativeButton("NO", null)
    .show();
	}
}
