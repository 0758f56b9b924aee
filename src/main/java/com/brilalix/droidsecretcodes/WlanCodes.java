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

public class WlanCodes extends ListActivity {

	
/**
 * Shared by every instance of this activity because it is static; populateListData clears it
 * before refilling.
 */
private static ArrayList<HashMap<String, String>> list   = new ArrayList<HashMap<String, String>>();  
	
	/**
	 * Trigerred every time this activity is launched
	 */
	 public void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      
	      //set the screen layout
	      setContentView(R.layout.wlancodelayout);

	      //Simple adapter to render the data on screen
	      SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.multilinelistviewparams,  // Pass in the ArrayList  
	                new String[] { "code", "description" }, // Should be same as hashmap key  
	                new int[]{R.id.text1, R.id.text2 }); 
	      
	      //populate the list data 
	      populateListData();
	      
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
		  		    
		  // The row's HashMap prints as "{code=..., description=...}". This parse relies on the
		  // code coming first and on no "," or "=" in the codes.
		  String [] temp = code.split(first_delimiter);
		  
		  // Keeps the code part, "{code=...".
		  String filter =  temp[0];
		  
		  String second_delimiter = "=";
		  
		  
		  String [] tempvalue = filter.split(second_delimiter);
		  
		  String final_code_value = tempvalue[1].toString();
		  
		  //check if the final code is like *#*#<mycode>#*#*
		  if(final_code_value.startsWith("*#*#") && final_code_value.endsWith("#*#*")){
			  
			  //further processing needed to extract the number
			  processCodes(final_code_value);
			  
		  }
	  }
	  
	/**
	   * This method opens the dialer with the selected secret code
	   */
	private void processCodes(String final_code_value) {

		// Keeps only the digits, e.g. "*#*#232338#*#*" becomes "232338".
		String codenumber = final_code_value.replaceAll("\\D+", "");
		Log.e("Code ", "value: " + codenumber);

		// "#" is encoded as "%23" so the tel: URI keeps the whole code rather than treating it as
		// a fragment.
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
		  temp.put("code", "*#*#232338#*#*");
		  temp.put("description", "Display WLAN Address");
		  list.add(temp);
		         
		  temp = new HashMap<String, String>();
		  temp.put("code", "*#*#232339#*#*");
		  temp.put("description", "Perform WLAN Test 1");
		  list.add(temp);
		  
		  temp = new HashMap<String, String>();
		  temp.put("code", "*#*#526#*#*");
		  temp.put("description", "Perform WLAN Test 2");
		  list.add(temp);
		  

		  temp = new HashMap<String, String>();
		  temp.put("code", "*#*#528#*#*");
		  temp.put("description", "Perform WLAN Test 3");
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
