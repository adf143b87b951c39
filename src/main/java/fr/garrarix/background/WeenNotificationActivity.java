package fr.garrarix.background;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WeenNotificationActivity extends Activity
{

	/**
	 * Opened from a notification: starts the app's main activity only when no other activity of
	 * this task exists, then always finishes.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		//only start the app if this is the root activity
	    if (isTaskRoot()) {
	    	WeenLogger.log(this,"WeenNotificationActivity:onCreate this activity is the root activity, the app is not running.");
	    	
	        // launch the app
			try {
				Intent startAppIntent = new Intent(getApplicationContext(), Class.forName(WeenBackground.getActivityClassName()));
				startAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(startAppIntent);
			}
			catch(ClassNotFoundException e)
			{
				// A bad class name is only logged; the activity still finishes below.
				WeenLogger.log(this,"WeenNotificationActivity:onCreate class error: class not found for activity: "+WeenBackground.getActivityClassName());				
			}	
	    }
	    //in every case, close this activity.
	    finish();
	}

}
