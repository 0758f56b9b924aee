/*
 * Lists factory test codes and opens the dialer with the chosen one filled in. A static list fills
 * a SimpleAdapter, and a tap recovers the code from the map's string form. Codes in the
 * *#*#...#*#* shape are then rebuilt and dialed. The LCD test code goes to its own builder because
 * its shape differs from the rest. The shared list is cleared before it is filled, so reopening or
 * re-creating the screen does not duplicate rows.
 */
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

public class FactoryTest extends ListActivity{
	/**
	 * Static; populateListData clears it before refilling, and onBackPressed empties it.
	 */
	private static ArrayList<HashMap<String,String>> list=new ArrayList<HashMap<String,String>>();
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.factorytestlayout);
		SimpleAdapter adapter=new SimpleAdapter(this,list,R.layout.multilinelistviewparams,
								new String[] {"code","description"},new int[]{R.id.text1,R.id.text2});
		populateListData();
		this.setListAdapter(adapter);
	}
	protected void onListItemClick(ListView l,View v,int position,long id)
	{
		super.onListItemClick(l, v, position, id);
		final Object object;
		String code;				
		object=this.getListAdapter().getItem(position);
		code=object.toString();
		processSelected(code);	
	}
	private void processSelected(String code) {
		// The item text is the map's toString(); cut the code value out of it
		String first_delimiter=",";
		// Takes the first comma-separated entry and keeps what follows '='. For example,
		// "{code=*#*#0283#*#*" gives "*#*#0283#*#*".
		String[] temp=code.split(first_delimiter);
		String filter=temp[0];
		String second_delimiter="=";
		String[] tempvalue=filter.split(second_delimiter);
		String final_code_value=tempvalue[1].toString();
		if(final_code_value.startsWith("*#*#")&&final_code_value.endsWith("#*#*"))
		{
			// "*#*#0*#*#*" also passes the outer check, but stripping it to digits would give "0",
			// and processCodes would rebuild "*#*#0#*#*", losing the extra '*' after the 0. So
			// this code is built by hand instead.
			if(final_code_value.equalsIgnoreCase("*#*#0*#*#*"))
			{
				startLCDTest();			
			}
			else 
			processCodes(final_code_value);
		}
	}
	
	private void startLCDTest() {
		// Produces "*%23*%230*%23*%23*", the LCD code with each '#' encoded.
		String ussd_Code = "*" + Uri.encode("#") + "*" + Uri.encode("#")+"0"+"*" + Uri.encode("#") + "*"+Uri.encode("#")+"*";
		Intent goToSecretcode=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ussd_Code));
		startActivity(goToSecretcode);	
		
	}

	private void processCodes(String final_code_value) {
		// "*#*#0842#*#*" becomes "0842". The leading zero is kept because this is string work, not
		// number parsing.
		String codenumber=final_code_value.replaceAll("\\D+","");
		Log.e("Code ","value: "+codenumber);
		String ussd_Code = "*" + Uri.encode("#") + "*" + Uri.encode("#")+codenumber+Uri.encode("#") + "*" + Uri.encode("#") + "*";
		Intent goToSecretcode=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ussd_Code));
		startActivity(goToSecretcode);		
	}
	private void populateListData() {
		// the list is static, so drop entries left from an earlier creation
		list.clear();
		HashMap<String,String> temp=new HashMap<String,String>();
		temp.put("code","*#*#0283#*#*");
		temp.put("description","Packet LoopBack Test");
		list.add(temp);
		
		HashMap<String,String> temp1=new HashMap<String,String>();
		temp1.put("code","*#*#0*#*#*");
		temp1.put("description","Perform LCD Test");
		list.add(temp1);
		
		HashMap<String,String> temp2=new HashMap<String,String>();
		temp2.put("code","*#*#0673#*#*");
		temp2.put("description","Melody Test 1");
		list.add(temp2);
		
		HashMap<String,String> temp3=new HashMap<String,String>();
		temp3.put("code","*#*#0289#*#*");
		temp3.put("description","Melody Test 2");
		list.add(temp3);
		
		HashMap<String,String> temp4=new HashMap<String,String>();
		temp4.put("code","*#*#0842#*#*");
		temp4.put("description","Vibration and Backlight Test");
		list.add(temp4);
		
		HashMap<String,String> temp5=new HashMap<String,String>();
		temp5.put("code","*#*#2663#*#*");
		temp5.put("description","Touch Screen Version");
		list.add(temp5);
		
		HashMap<String,String> temp6=new HashMap<String,String>();
		temp6.put("code","*#*#2664#*#*");
		temp6.put("description","Touch screen test");
		list.add(temp6);
		
		HashMap<String,String> temp7=new HashMap<String,String>();
		temp7.put("code","*#*#0588#*#*");
		temp7.put("description","Proximity sensor test");
		list.add(temp7);
		
		
	}
	public void onBackPressed()
	{
		super.onBackPressed();
		// Empties the shared list; the next onCreate refills it.
		list.clear();
		((SimpleAdapter)getListAdapter()).notifyDataSetChanged();
		finish();
	}
}
