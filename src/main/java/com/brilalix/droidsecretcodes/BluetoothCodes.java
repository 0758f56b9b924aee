/*
 * Lists Bluetooth dialer codes with their descriptions and, when one is tapped, opens the phone
 * dialer with that code filled in. A static list of maps feeds a SimpleAdapter, and onCreate fills
 * it. A click recovers the code from the clicked map's string form, checks for the *#*#...#*#*
 * shape and builds an encoded tel: URI. Leaving with the back key empties the list again.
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

public class BluetoothCodes extends ListActivity{
	/**
	 * Static, so it outlives the activity; populateListData clears it before refilling, and
	 * onBackPressed clears it too.
	 */
	private static ArrayList<HashMap<String,String>> list=new ArrayList<HashMap<String,String>>();
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bluetoothcodelayout);
		// The adapter is handed the list itself, so the rows added just after this still appear
		// once the adapter is set.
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
		Log.e("Clicked","value: "+code);
		processSelected(code);	
	}

	private void processSelected(String code) {
		// The item text is the map's toString(); cut the code value out of it
		String first_delimiter=",";
		// The code is the first comma-separated entry. For "{code=*#*#232331#*#*,
		// description=Perform bluetooth test}" the piece is "{code=*#*#232331#*#*", and the part
		// after '=' is "*#*#232331#*#*".
		String[] temp=code.split(first_delimiter);
		String filter=temp[0];
		String second_delimiter="=";
		String[] tempvalue=filter.split(second_delimiter);
		final String final_code_value=tempvalue[1].toString();
		if(final_code_value.startsWith("*#*#")&&final_code_value.endsWith("#*#*"))
		{
			processCodes(final_code_value);
		}
	
	}

	private void processCodes(String final_code_value) {
		// Keeps only the digits, so "*#*#232337#*#*" becomes "232337". The pattern is then rebuilt
		// with each '#' URI-encoded so it survives inside the tel: URI.
		String codenumber=final_code_value.replaceAll("\\D+","");
		Log.e("Code ","value: "+codenumber);
		String ussd_Code = "*" + Uri.encode("#") + "*" + Uri.encode("#")+codenumber+Uri.encode("#") + "*" + Uri.encode("#") + "*";
		// ACTION_DIAL only opens the dialer with the text entered; it does not place a call.
		Intent goToSecretcode=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ussd_Code));
		startActivity(goToSecretcode);
		
	}

	private void populateListData() {
		// the list is static, so drop entries left from an earlier creation
		list.clear();
		HashMap<String,String> temp=new HashMap<String,String>();
		temp.put("code","*#*#232337#*#*");
		temp.put("description","Display bluetooth physical address");
		list.add(temp);
		HashMap<String,String> temp1=new HashMap<String,String>();
		temp1.put("code","*#*#232331#*#*");
		temp1.put("description","Perform bluetooth test");
		list.add(temp1);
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
