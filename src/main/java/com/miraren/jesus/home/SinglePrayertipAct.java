/*
 * Shows a fixed list of prayer steps, one per page, in a pager with a zoom transition, opening at
 * the index passed as "itempos". ViewPagerAdapter inflates a page for each string, hides the
 * bookmark button and wires the share button. Sharing sends sharemsg, which is every step joined
 * with newlines, built once in onCreate. Pages are registered with the pager by position in
 * instantiateItem and looked up by position again in destroyItem.
 */
package com.miraren.jesus.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.jfeinstein.jazzyviewpager.OutlineContainer;
import com.miraren.jesus.util.Util;

public class SinglePrayertipAct extends Activity {

	private JazzyViewPager vp;
	private int posval=0;
	private String sharemsg;
	private SinglePrayertipAct mContext;
    ViewPagerAdapter adapter;
	
	StringBuilder sb=new StringBuilder();
	 /**
	  * Twelve entries, and the adapter's page count is this array's length.
	  */
	 String[] tips={"STEP 1: Act upon your faith so you can believe whether or not you understand that God is the creator of the universe, is your Heavenly Father, and is an important part of your daily life",
			 "STEP 2: You can begin your prayer by saying Dear God, Dear Lord, Heavenly Father",
			 "STEP 3: Say whatever is appropriate for you and your situation",
			 "STEP 4: Ask God to forgive but first forgive others so God can forgive your sins",
    			"STEP 5: Pray in the Spirit and in the understanding",
    			"STEP 6: Name the sins you know that you have committed, and then ask forgiveness for the ones you've forgotten or omitted",
    			"STEP 7: Tell God how much you love and adore Him",
    			"STEP 8: Ask God to help you with things that may not be going well in your life",
    			"STEP 9: Ask Him for his guidance and protection throughout the day and night, thank Him for every day and you will start to recognize when He is blessing you",
    			"STEP 10: Ask Him for wisdom and discernment",
    			"STEP 11: End your prayers possibly by saying, Thank you God, in the name of Jesus Christ, Amen",
    			"STEP 12: Talk to God just as you would your earthly father; it is important to God for you to remember that -- He is easy to talk to."};
     
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Util.setThemeToActivity(this);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.viewpage);
		mContext=this;
		vp = (JazzyViewPager) findViewById(R.id.myfivepanelpager);
		vp.setTransitionEffect(JazzyViewPager.TransitionEffect.ZoomIn);
		Bundle b=getIntent().getExtras();
		if(b!=null){
			// Defaults to 0, the first tip, when the extras lack "itempos".
			posval=b.getInt("itempos");
		}
		adapter=new ViewPagerAdapter(mContext,tips);
		vp.setAdapter(adapter);
		vp.setCurrentItem(posval);
		// Each tip is followed by a newline, so the shared text lists all twelve steps on separate
		// lines, ending with a newline.
		for(int i=0;i<tips.length;i++){
			sb.append(tips[i]).append("\n");
		}
		sharemsg =sb.toString();
		
	}
	
	public class ViewPagerAdapter extends PagerAdapter{
		
			LayoutInflater inflater=null;
			private Activity activity;
			private String[] tip=null;

		 public ViewPagerAdapter(SinglePrayertipAct act,String[] tips) {
			activity=act;
			inflater=(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			tip=tips;
		}
		 
		 
		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE makes the pager treat every page as changed, so all pages
			// are rebuilt after a data change is signalled.
			return POSITION_NONE;
		}
		
		@Override
		public int getCount() {
			
			return tip.length;
		}

		@Override
		public Object instantiateItem( ViewGroup container, int position) {
			View view;
			view=inflater.inflate(R.layout.prayertipscustom, null);
			final ViewHolder holder=new ViewHolder();
			holder.title=(TextView)view.findViewById(R.id.titletext);
			holder.save=(Button)view.findViewById(R.id.bookmark);
			holder.share=(Button)view.findViewById(R.id.share);
			holder.headertext=(TextView)view.findViewById(R.id.headertext);
			holder.headertext.setText(activity.getString(R.string.action_prayertips));
			holder.save.setVisibility(View.GONE);
			holder.share.setVisibility(View.VISIBLE);
			// The page text is the tip at the same index as the page.
			holder.title.setText(tip[position]);
			holder.share.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Intent i = new Intent(android.content.Intent.ACTION_SEND);
					i.setType("text/plain");
					i.putExtra(android.content.Intent.EXTRA_SUBJECT,
							getString(R.string.app_name));
					// Shares the whole list of tips, not only the page that is on screen.
					i.putExtra(android.content.Intent.EXTRA_TEXT,sharemsg);
					startActivity(Intent.createChooser(i, "Share via"));
				}
			});
			container.addView(view, 0);
			// Registers the page under its position so that destroyItem can find it.
			vp.setObjectForPosition(view, position);
			return view;
		}

		@Override
	    public void destroyItem(ViewGroup container, int position, Object obj) {
	            // This lookup depends on the registration made in instantiateItem for the same
	            // position.
	            View view = vp.findViewFromObject(position);
	            container.removeView(view);
	    }
		
		@Override
		public boolean isViewFromObject(View view, Object obj) {
			 // A page may be wrapped in an OutlineContainer, so its first child is compared with
			 // the returned page object.
			 if (view instanceof OutlineContainer) {
	                   return ((OutlineContainer)view).getChildAt(0) == obj;
	          } else {
	                   return view == obj;
	          }
		}
		
		@Override
		public Parcelable saveState() {
			// Returning null means the adapter saves no state of its own.
			return null;
		}
		
		
	}
	 
	 /**
	  * Holds the views looked up for a single prayer-tip page while instantiateItem sets it up.
	  */
	 public class ViewHolder{
		 TextView headertext;
		 TextView title;
		 Button save;
		 Button share;
	 }

}
