/*
 * Main screen: a grid of eight category icons, each opening one of the code-list activities, plus
 * an options menu with a disclaimer, a PUK unlock dialog and an about box. A "STATUS" flag in the
 * default shared preferences decides whether the first-run notice appears on launch, and the
 * notice's checkbox writes that flag back. The grid adapter keeps its icons, its labels and the
 * switch in processSelected in the same position order, so a tapped index maps to the matching
 * activity. The PUK dialog checks its three fields before handing them to processPUKchange, which
 * only fills in the dialer.
 */
package com.brilalix.droidsecretcodes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class DroidSecretCodesActivity extends Activity {
    /** Called when the activity is first created. */
	GridView gridView;
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        //Check the value of boolen from settings
        SharedPreferences boolean_getter=PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
	    // A missing key reads as true, so the notice shows on every launch until the user ticks
	    // the checkbox.
	    boolean value=boolean_getter.getBoolean("STATUS",true);
	    if(value)
        showInitialMessage();
        gridView = findViewById(R.id.maingridid);  
        gridView.setAdapter(new ImageAdapter(this));  
    }

	private void showInitialMessage() {
	    View detailsview=LayoutInflater.from(this).inflate(R.layout.initialmessagelayout, null);
	    CheckBox donotshow=detailsview.findViewById(R.id.checkBox1);
	    donotshow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The stored value is the opposite of the checkbox: ticking writes false (stop
				// showing) and unticking writes true again. Each change is saved immediately.
				if(isChecked)
				setBoolean(false); 
				else setBoolean(true);
			}
		});
	    
		new AlertDialog.Builder(this).setTitle("Read this!")
						.setIcon(getResources().getDrawable(R.drawable.warn))
						.setView(detailsview)
					    .setNeutralButton("OK", new DialogInterface.OnClickListener() {

				            public void onClick(DialogInterface dialog, int which) {
				            	
				            } })
				        .show();
	}

	protected void setBoolean(boolean b) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
		SharedPreferences.Editor editor=settings.edit();
	    editor.putBoolean("STATUS", b);
		// commit() writes synchronously, so the flag is stored before the next launch reads it.
		editor.commit();
	}

	/**
	 * Adapter for the main grid. The arrays id, names and icons are all indexed by grid position,
	 * and getCount follows icons.
	 */
	public class ImageAdapter extends BaseAdapter {  
		private Context mContext;   
		private Integer[] id;
		private String[] names;
		/**
		 * Must equal the length of id and names, because the constructor reads id[i] for each of
		 * these positions and getView reads names[position].
		 */
		final int totalItems=8;
		private Bitmap icons[]=new Bitmap[totalItems];
		LayoutInflater inflater;
		ImageAdapter(Context c){
			
			//Drawable ids of the grid icons
			id=new Integer[]{R.drawable.generalcodes,R.drawable.experiment,
					R.drawable.reset,R.drawable.gps,R.drawable.bluetooth,R.drawable.wlan,R.drawable.misc,R.drawable.oem};
			names=new String[]{"General Codes","Factory Tests","Format and Reset","GPS Codes","Bluetooth Codes","WLAN Codes","Misc Codes","OEM Service Codes"};
			mContext=c;
			inflater=LayoutInflater.from(mContext);
			
			// All eight bitmaps are decoded once here, so getView only assigns an image that is
			// already decoded.
			for (int i = 0; i < totalItems; i++) 
            {
			        
			         icons[i]=BitmapFactory.decodeResource(mContext.getResources(), id[i]);
			}
		}
		
		
		@Override
		public int getCount() {
			// icons has totalItems slots, so the grid always shows eight cells.
			return icons.length;
		} 

		@Override
		public Object getItem(int position) {
			return icons[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View grid;

			// A recycled cell is reused as it is; a new gridlabel layout is inflated only when
			// convertView is null.
			if (convertView == null)  
	        {            

				
		   		grid = inflater.inflate(R.layout.gridlabel, null);

	        } else 
	        {
	            grid = convertView;
	        }
			
	        ImageView imageView = grid.findViewById(R.id.icon_image);
	        imageView.setImageBitmap(icons[position]);
	        // The listener is set on the image, not on the whole cell, so only taps on the icon
	        // navigate. It is replaced each time the cell is rebound, so it captures the current
	        // position.
	        imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				    processSelected(position); 
					Log.e("val","val: "+position);
					
				} 
			});
	        // The font is loaded from assets on every getView call, once for each cell drawn.
	        Typeface labelfont=Typeface.createFromAsset(getAssets(), "fonts/Sansation.ttf");
	        TextView textView=grid.findViewById(R.id.icon_text);
	        textView.setText(names[position]);
	        textView.setTypeface(labelfont);

	        return grid;  	
	}

		protected void processSelected(int position) {
			
			// Cases follow the order of names, from 0 "General Codes" through 7 "OEM Service
			// Codes"; any other position does nothing.
			switch(position)
			{
			case 0:
				Intent gotogeneral=new Intent(getBaseContext(),GeneralCodes.class);
				startActivity(gotogeneral);
				break;
				
			case 1:
				Intent gotofactory_test=new Intent(getBaseContext(),FactoryTest.class);
				startActivity(gotofactory_test);
				break;
				
			case 2:
				Intent gotoformat=new Intent(getBaseContext(),FormatReset.class);
				startActivity(gotoformat);
				break;
				
			case 3:
				Intent gotogps=new Intent(getBaseContext(),GPSCodes.class);
				startActivity(gotogps);
				break;
				
			case 4:
				Intent gotobluetooth=new Intent(getBaseContext(),BluetoothCodes.class);
				startActivity(gotobluetooth);
				break;
				
			case 5:
				Intent gotowlan=new Intent(getBaseContext(),WlanCodes.class);
				startActivity(gotowlan);
				break;	
			case 6:
				Intent gotomisc=new Intent(getBaseContext(),MiscCodes.class);
				startActivity(gotomisc);
				break;	
			case 7:
				Intent gotooem=new Intent(getBaseContext(),OEMHacks.class);
				startActivity(gotooem);
				break;	
			default:
				break;
			}
		
		}
		
	}  

	public void showDialog()
	{
		View detailsview=LayoutInflater.from(this).inflate(R.layout.changepuklayout, null);
		final EditText new_pin=detailsview.findViewById(R.id.puktext);
		final EditText conf_pin=detailsview.findViewById(R.id.confpuktext);
		final EditText puk_code=detailsview.findViewById(R.id.pukcode);
		new AlertDialog.Builder(this).setTitle("PUK Unlock")
									 .setView(detailsview)
									 .setPositiveButton("OK", new DialogInterface.OnClickListener() {

	            public void onClick(DialogInterface dialog, int which) {
	            	final String new_pin_value=new_pin.getText().toString();
	            	final String conf_pin_value=conf_pin.getText().toString();
	            	String puk_value=puk_code.getText().toString();
	            	// All three fields must be non-empty and the two new-PIN entries must match
	            	// exactly before anything is dialed. Otherwise a toast gives the reason and
	            	// the dialog closes.
	            	if(puk_value.length()!=0&&new_pin_value.length()!=0&&conf_pin_value.length()!=0){
	            	if(!new_pin_value.equals(conf_pin_value))
	            		Toast.makeText(getBaseContext(), "PUK Mismatch", Toast.LENGTH_SHORT).show();
	            	else processPUKchange(puk_value,new_pin_value,conf_pin_value);
	            	}
	            	else Toast.makeText(getBaseContext(), "Empty fields", Toast.LENGTH_SHORT).show();
	            } })
	         .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

	            public void onClick(DialogInterface dialog, int which) {
	            	
	            } })
	        .show();
		
	}

	protected void processPUKchange(String puk, String newpin,String confpin) {
		// Builds "**05*<PUK>*<new PIN>*<new PIN>#" with the '#' URI-encoded. For PUK 12345678 and
		// PIN 1234 this gives "**05*12345678*1234*1234%23".
		String code="**05*"+puk+"*"+newpin+"*"+confpin+Uri.encode("#");
		// ACTION_DIAL only fills in the dialer; the user still has to start the call.
		Intent pukintent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + code));
		startActivity(pukintent);
	}
	
public boolean onCreateOptionsMenu(Menu menu)
{
	//Inflates the menu defined in XML
	MenuInflater muInflater=getMenuInflater();
	muInflater.inflate(R.menu.menu, menu);
	return super.onCreateOptionsMenu(menu);
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
	
	switch(item.getItemId())
	{
	case R.id.disclaimerid:
		showDisclaimerDialog();
		break;
	case R.id.unlockpukid:
		showDialog();
		break;
	case R.id.aboutid:
		aboutDialog();
		break;
	}
	// The super result is returned for every item, including the three handled above.
	return super.onOptionsItemSelected(item);
}

private void showDisclaimerDialog() {
    View detailsview=LayoutInflater.from(this).inflate(R.layout.disclaimerlayout, null);
	new AlertDialog.Builder(this).setTitle("Disclaimer")
	.setView(detailsview)
	.setIcon(getResources().getDrawable(R.drawable.warn))
	.setNeutralButton("OK I understood!", new DialogInterface.OnClickListener() {

	    public void onClick(DialogInterface dialog, int which) {
           
	    } })
	    .show();
}

private void aboutDialog() {
	// Declared final so the OK listener can empty it after the dialog is used.
	final StringBuilder aboutBuilder=new StringBuilder();
	aboutBuilder.append(" Written by: Alex Sample\n\n");
	aboutBuilder.append(" Droid SecretCode app allow one to explore the hidden secret configuration menu in android devices." +
			" Please note that certain code may not work depending on device model, manufacturer and ROM.\n");
	aboutBuilder.append("Click the following link for more information");
	//inflate the layout 
	View detailsview=LayoutInflater.from(this).inflate(R.layout.aboutlayout, null);	
	TextView aboutText=detailsview.findViewById(R.id.abouttextid);
	aboutText.setText(aboutBuilder.toString());
	TextView linkText=detailsview.findViewById(R.id.urllinkid);
	SpannableString str=new SpannableString("http://droidcodes.example/");
	// Turns the web address into a clickable span; the movement method set below is what lets a
	// tap open the link.
	Linkify.addLinks(str, Linkify.WEB_URLS);
	linkText.setText(str);
	linkText.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());

		new AlertDialog.Builder(this).setTitle("Droid SecretCodes v1.2")
									  .setIcon(getResources().getDrawable(R.drawable.appicon))    
									 .setView(detailsview)
									 .setPositiveButton("OK", new DialogInterface.OnClickListener() {

									            public void onClick(DialogInterface dialog, int which) {
									            	// delete clamps its end to the current length, so
									            	// passing capacity() removes all of the text.
									            	aboutBuilder.delete(0, aboutBuilder.capacity());
									            	
									            } })
									        .setNegativeButton("Send Feedback", new DialogInterface.OnClickListener() {	
								
		                                    	public void onClick(DialogInterface dialog, int which) {
		                                    	    sendFeedback();
		                                    		
		                                    	}
		                                    })
									        .show();
		
	}

protected void sendFeedback() {
	// Goes through a chooser so the user picks the mail app. The recipient, subject and body are
	// filled in as extras.
	final Intent feedintent=new Intent(android.content.Intent.ACTION_SEND);
	feedintent.setType("text/plain");
	feedintent.putExtra(android.content.Intent.EXTRA_EMAIL,
			new String[]{"feedback@droidcodes.example"});
	feedintent.putExtra(android.content.Intent.EXTRA_SUBJECT,
			"Droid SecretCodes v1.2 Feedback");
	feedintent.putExtra(android.content.Intent.EXTRA_TEXT,"Please type your opinion");
	startActivity(Intent.createChooser(feedintent, "Send mail..."));
	
}
   
}
