/*
 * Shows a reward dialog whose text includes the "gold" string extra from the launching intent. Its
 * two buttons either close it or jump to MainActivity and then close it.
 */
package com.bradetor.blackbears;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class LiveShareDialogActivity extends Activity {

	private static final String TAG = LiveShareDialogActivity.class.getSimpleName();
	private WeakReference<Activity> m_WeakReference;
	private TextView tv_share;
	private TextView tv_close;
	private TextView tv_jinbi;
	private String glod;
	private TextView tv_goGuess;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_share_dialog);
		m_WeakReference = new WeakReference<Activity>(this);
		initView();
	}

	private void initView() {
		// The extra is used only in the reward text and is not parsed as a number.
		glod = getIntent().getStringExtra("gold");
		// The view with id tv_share is bound to tv_goGuess, so the share-labelled view is the one
		// that navigates on click.
		tv_goGuess= (TextView)findViewById(R.id.tv_share);
		tv_jinbi = (TextView)findViewById(R.id.tv_jljbxx);
		tv_jinbi.setText("奖励您"+glod+"金币");
		tv_close = (TextView)findViewById(R.id.tv_close);
		tv_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		tv_goGuess.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                Intent intent=new Intent(LiveShareDialogActivity.this, MainActivity.class);
                // fragId 3 is the same extra LoginActivity sends to MainActivity after a
                // successful login.
                intent.putExtra("fragId",3);
                startActivity(intent);
                finish();
			}
		});
	}
}
