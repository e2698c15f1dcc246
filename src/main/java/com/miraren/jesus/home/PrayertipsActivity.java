/*
 * Lists twelve numbered prayer tips and lets the user share all of them or open one. The steps and
 * tips arrays are read in parallel by position, so the inner adapter shows steps[i] beside tips[i]
 * and counts its rows by tips.length. onCreate joins every tip into one newline-separated message
 * for the share button. A row tap passes that row's position as "itempos" to SinglePrayertipAct.
 */
package com.miraren.jesus.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.miraren.jesus.util.Util;

public class PrayertipsActivity extends Activity {
  private TextView headertext;
  ListView lv;
  private Button save,share;
  private PrayertipsActivity mcontext=null;
  StringBuilder sb=new StringBuilder();
  private String sharemsg;
  /**
   * Labels paired by index with tips; this array needs at least as many entries as tips, because
   * getView indexes it with positions up to tips.length - 1.
   */
  String steps[]={"STEP 1:","STEP 2:","STEP 3:","STEP 4:","STEP 5:","STEP 6:","STEP 7:","STEP 8:","STEP 9:","STEP 10:","STEP 11:","STEP 12:"};
  String tips[]={
		  "Act upon your faith so you can believe whether or not you understand that God is the creator of the universe, is your Heavenly Father, and is an important part of your daily life",
		  "You can begin your prayer by saying Dear God, Dear Lord, Heavenly Father",
		  "Say whatever is appropriate for you and your situation",
		  "Ask God to forgive but first forgive others so God can forgive your sins",
		  "Pray in the Spirit and in the understanding",
		  "Name the sins you know that you have committed, and then ask forgiveness for the ones you've forgotten or omitted",
		  "Tell God how much you love and adore Him",
		  "Ask God to help you with things that may not be going well in your life",
		  "Ask Him for his guidance and protection throughout the day and night, thank Him for every day and you will start to recognize when He is blessing you",
		  "Ask Him for wisdom and discernment",
		  "End your prayers possibly by saying, Thank you God, in the name of Jesus Christ, Amen",
		  "Talk to God just as you would your earthly father; it is important to God for you to remember that -- He is easy to talk to."
		  };
	  @Override
    protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and setContentView, so it comes ahead of any layout
		// inflation.
		Util.setThemeToActivity(this);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.prayertips);
        mcontext=this;
        lv=(ListView)findViewById(R.id.prayers);
        save=(Button)findViewById(R.id.bookmark);
        share=(Button)findViewById(R.id.share);
        headertext=(TextView)findViewById(R.id.headertext);
        headertext.setText(mcontext.getString(R.string.action_prayertips));
        // This screen hides the bookmark button and offers only sharing.
        save.setVisibility(View.GONE);
        share.setVisibility(View.VISIBLE);
        lv.setAdapter(new Mycustomadapter(mcontext));
        // Each tip is followed by a newline, the last one included, so the twelve tips give a
        // twelve-line message that ends in a newline.
        for(int i=0;i<tips.length;i++){
        	sb.append(tips[i]).append("\n");
        }
         sharemsg = sb.toString();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				  Intent in=new Intent(mcontext,SinglePrayertipAct.class);
				  Bundle b=new Bundle();
				  // The list position, 0 to 11, is the only data passed, so the next screen must
				  // find the tip by that index.
				  b.putInt("itempos", position);
				  in.putExtras(b);
				  startActivity(in);
			}
     	
        });
       share.setOnClickListener(new View.OnClickListener(){
		@Override
		public void onClick(View v) {
	       	// ACTION_SEND with text/plain offers the message to any app that accepts plain text,
	       	// and the chooser lists those apps under "Share via".
	       	Intent i = new Intent(Intent.ACTION_SEND);
	        i.setType("text/plain");
	        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
	        i.putExtra(Intent.EXTRA_TEXT,sharemsg);
	        startActivity(Intent.createChooser(i, "Share via"));
		}
       	  
         });    
 	
    }
	  public class Mycustomadapter extends BaseAdapter{
			Context con;
			private LayoutInflater inflater;
			
			public Mycustomadapter(Context con) {
				this.con = con;
				inflater = (LayoutInflater) this.con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			}
			
			@Override
			public int getCount() {
				return tips.length;
			}
			
			@Override
			public Object getItem(int position) {
				return position;
			}
			
			@Override
			public long getItemId(int position) {
				return position;
			}
			
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				
				View v = convertView;
				if (v == null) {
					// Passing parent with attachToRoot false applies the row layout's parameters
					// without adding the row to the list here.
					v = inflater.inflate(R.layout.customviewpage, parent, false);
					// cache the child views on the row for reuse
					v.setTag(R.id.titletext, v.findViewById(R.id.titletext));
					// Keys given to setTag(int, Object) must be resource IDs, which R.id values
					// are, so later calls can skip findViewById.
					v.setTag(R.id.numtext, v.findViewById(R.id.numtext));
				}
				
				TextView name = (TextView) v.getTag(R.id.titletext);
				TextView num = (TextView) v.getTag(R.id.numtext);
				num.setText(steps[position]);
				name.setText(tips[position]);
				return v;
			}
		}
}
