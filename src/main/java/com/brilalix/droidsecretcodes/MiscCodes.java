package com.brilalix.droidsecretcodes;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class MiscCodes extends ListActivity {

	
/**
 * Shared by every instance of this activity because it is static; populateListData clears it
 * before refilling, so entries are not duplicated on each creation.
 */
private static ArrayList<HashMap<String, String>> list   = new ArrayList<HashMap<String, String>>();  
	
	/**
	 * Trigerred every time this activity is launched
	 */
	 public void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      
	      //set the screen layout
	      setContentView(R.layout.misccodelayout);

	      //Simple adapter to render the data on screen
	      SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.multilinelistviewparams,  // Pass in the ArrayList  
	                new String[] { "code", "description" }, // Should be same as hashmap key  
	                new int[]{R.id.text1, R.id.text2 }); 
	      
	      //populate the list data 
	      this.populateListData();
	      
	      //call the setListAdapter with the retrieved data from ArrayList<HashMap<>>
	      setListAdapter(adapter);
	      		
	 }
	 
	 /**
	  * This method is called whenever user click on any list item
	  */
	  @Override
	  protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
	    Object object = getListAdapter().getItem(position);
	    String code = object.toString();
	    
	    Log.e( "Clicked", "value: "+code );
	    
	    processSelected(code);
	  }
	  
	  
	  /**
	   * Processes the user selected option
	   */
	  private void processSelected(String code) {
		  
		  String first_delimiter = ",";
		  		    
		  // The row is a HashMap whose toString looks like "{code=..., description=...}". This
		  // parse relies on the code coming first and on codes holding no "," or
		  // "=".
		  String [] temp = code.split(first_delimiter);
		  
		  // Keeps the code part, "{code=...".
		  String filter =  temp[0];
		  
		  String second_delimiter = "=";
		  
		  
		  String [] tempvalue = filter.split(second_delimiter);
		  
		  String final_code_value = tempvalue[1].toString();
		  
		  //check if the final code is like *#*#<mycode>#*#*
		  if(final_code_value.startsWith("*#*#") && final_code_value.endsWith("#*#*")){
			  
			  // This code has "*" between its markers, so the digit-only path would join it into
			  // "273283255663282". It gets its own handler instead.
			  if(final_code_value.equalsIgnoreCase("*#*#273283*255*663282*#*#*")){
				  this.startBackupService();
			  }else {
				  this.processCodes(final_code_value);
			  }
		       
			  
		  }
	  }
	  
	  /**
	   * Opens the dialer with the media backup code *#*#273283*255*663282*#*#*
	   */
	  private void startBackupService(){
		  
		  // Keeps the inner "*" characters and encodes each "#" as "%23" so the tel: URI is not
		  // cut at a fragment.
		  String ussd_Code =  "*"+ Uri.encode("#") + "*"+ Uri.encode("#")+ "273283*255*663282*" + Uri.encode("#") + "*" +Uri.encode("#") +"*";
		  
		  Intent dialIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + ussd_Code));
		  
	      this.startActivity(dialIntent);
		  
			
	  }


	/**
	   * This method opens the dialer with the selected secret code
	   */
	private void processCodes(String final_code_value) {

		// Keeps only the digits, e.g. "*#*#8255#*#*" becomes "8255".
		String codenumber = final_code_value.replaceAll("\\D+", "");
		Log.e("Code ", "value: " + codenumber);

		// Rebuilds the *#*#<digits>#*#* form with "#" encoded as "%23" for the tel: URI.
		String ussd_Code = "*" + Uri.encode("#") + "*" + Uri.encode("#")
				+ codenumber + Uri.encode("#") + "*" + Uri.encode("#") + "*";

		Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
				+ ussd_Code));

		startActivity(dialIntent);
	}

	  
	  /**
	   * This method populates the list view table with the needed data
	   */
	  private void populateListData() {

		  // the list is static, so drop entries left from an earlier creation
		  list.clear();

		  HashMap<String, String> temp = new HashMap<String, String>();
		  temp.put("code", "*#*#8255#*#*");
		  temp.put("description", "Launch GTalk Service Monitor");
		  list.add(temp);
		         
		  temp = new HashMap<String, String>();
		  temp.put("code", "*#*#34971539#*#*");
		  temp.put("description", "Code to get information about phone camera and update camera firmware");
		  list.add(temp);
		  
		  temp = new HashMap<String, String>();
		  temp.put("code", "*#*#7594#*#*");
		  temp.put("description", "Change the End Call / Power button action in your phone");
		  list.add(temp);
		  

		  temp = new HashMap<String, String>();
		  temp.put("code", "*#*#273283*255*663282*#*#*");
		  temp.put("description", "Code to backup the media files");
		  list.add(temp);
		  
		  temp = new HashMap<String, String>();
		  temp.put("code", "*#*#7262626#*#*");
		  temp.put("description", "Perform Field Test");
		  list.add(temp);
		  
		  temp = new HashMap<String, String>();
		  temp.put("code", "*#*#8351#*#*");
		  temp.put("description", "Code to enable the Dialer Log (The dialer log can be found  in the following location /data/data/com.android.voicedialer/app_logdir)");
		  list.add(temp);
		  
		  temp = new HashMap<String, String>();
		  temp.put("code", "*#*#8350#*#*");
		  temp.put("description", "Code to disable the Dialer Log");
		  list.add(temp);		  
		  		   
	  }
	  
 
	  /**
	   * Called when the back key is pressed; clears the list and closes the activity
	   */
	  @Override
	    public void onBackPressed() {
		  super.onBackPressed();
	          // Empties the shared static list; the next onCreate refills it.
	          this.list.clear();
	          ((SimpleAdapter)getListAdapter()).notifyDataSetChanged();
	    	  this.finish();

	    }
}
