/*
 * Shows a newest-first list of posts fetched with a Bmob query, with pull-to-refresh and a
 * floating button. onActivityCreated starts the query and wires up the list, swipe layout and
 * button, all looked up in the hosting activity. The query listener copies the results into the
 * shared mPostlist and sets a new adapter, which reads that list for every row. Tapping a row
 * opens Jieshouqi with the post's title and content as extras, and the button opens Fatie. A
 * scroll listener allows the swipe gesture only when the list is at its top or empty.
 */
package com.velvaza.AIDELayouthelper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import java.util.ArrayList;
import java.util.List;

public class Fragment_2 extends Fragment {
	private SwipeRefreshLayout swipeRefresh;
	private ListView listView;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_2, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getdata();
		listView = (ListView) getActivity().findViewById(R.id.listpost);
		swipeRefresh = (SwipeRefreshLayout) getActivity().findViewById(R.id.mainSwipeRefreshLayout1);
		swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_green_light);
		swipeRefresh.setOnRefreshListener(new SwipeRefreshListener());
		listView.setOnScrollListener(new ScrollVisibilityListener());
		((FloatingActionButton) getActivity().findViewById(R.id.mainFloatingActionButton1)).setOnClickListener(new FabClickListener());
	}
	/**
	 * Shared by the query listener, the adapter and the row click listeners, so rows always index
	 * into the latest fetched results.
	 */
	List<ShouTie_FaTie> mPostlist = new ArrayList<ShouTie_FaTie>();
	public void getdata(){
		BmobQuery<ShouTie_FaTie> query = new BmobQuery<ShouTie_FaTie>();
		// The leading minus sorts by creation time descending, so the newest post comes first.
		query.order("-createdAt");
		// At most 500 posts are fetched per query.
		query.setLimit(500);
		// Tries the network first and falls back to the cached result if the network request
		// fails.
		query.setCachePolicy(BmobQuery.CachePolicy.NETWORK_ELSE_CACHE);
		query.findObjects(getActivity(), new PostQueryListener());

	}
	class PostQueryListener extends FindListener<ShouTie_FaTie> {
		@Override
		public void onSuccess(List<ShouTie_FaTie> list) {
			// Clearing before refilling keeps repeated refreshes from duplicating posts.
			mPostlist.clear();
			for (int i = 0; i < list.size(); i++) {
				mPostlist.add(list.get(i));
			}
			// A fresh adapter is installed on each success, so the list redraws from the new
			// mPostlist contents.
			listView.setAdapter(new ItemListAdapter());
			// Stops the refresh spinner as soon as the data arrives, which may be before the
			// delayed task in SwipeRefreshListener runs.
			swipeRefresh.setRefreshing(false);
		}

		@Override
		public void onError(int errcode, String errmsg) {
			swipeRefresh.setRefreshing(false);
			Toast.makeText(getActivity(), "数据加载失败错误代号：" + errcode + "错误问题：" + errmsg, Toast.LENGTH_SHORT).show();
		}

	}
	class ItemListAdapter extends BaseAdapter {
		public class ViewHolder {
			public TextView biaoti;
			public LinearLayout l;
			public TextView nameandtime;
			public TextView neirong;
			public TextView tubiao;
		}
		@Override
		public int getCount() {
			return mPostlist.size();
		}

		@Override
		public Object getItem(int arg0) {
			return mPostlist.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup viewgroup) {
			ViewHolder holder = null;

			// A null convertView means no recycled row is available, so a row is inflated and its
			// views cached in a holder stored as the tag. Recycled rows reuse that holder and skip
			// the lookups.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getActivity().getLayoutInflater().inflate(R.layout.list_fenxiang, null);
				holder.nameandtime = (TextView) convertView.findViewById(R.id.listfenxiangTextView2);
				holder.biaoti = (TextView) convertView.findViewById(R.id.photoname);
				holder.neirong = (TextView) convertView.findViewById(R.id.itempostTextView1);
				holder.l = (LinearLayout) convertView.findViewById(R.id.list_fenxiangLinearLayout);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			ShouTie_FaTie fenxiang = mPostlist.get(position);
			holder.nameandtime.setText("作者：" + fenxiang.getfenxiang_zuozhe() + "   时间：" + fenxiang.getCreatedAt());
			holder.biaoti.setText(fenxiang.getfenxiang_biaoti());
			holder.neirong.setText(fenxiang.getfenxiang_neirong());
			// A new listener is attached on every bind because recycled rows are reused for
			// different positions.
			holder.l.setOnClickListener(new ItemClickListener(position));
			return convertView;
		}
		
		class ItemClickListener implements View.OnClickListener {
			private final int position;
			private Intent intent;
			ItemClickListener(int position){
				this.position = position;
			}
			public void onClick(View v){
				String biaoti = mPostlist.get(position).getfenxiang_biaoti();
				String neirong = mPostlist.get(position).getfenxiang_neirong();
				intent = new Intent(getActivity(), Jieshouqi.class);
				intent.putExtra("biaoti",biaoti);
				intent.putExtra("neirong",neirong);
				startActivity(intent);
			}
		}
	}
	class FabClickListener implements View.OnClickListener {
		public void onClick(View v){
			startActivity(new Intent(getActivity(), Fatie.class));
		}
	}
	class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
		public void onRefresh(){
			getdata();
			// Hides the spinner after 3000 ms even if the query has not answered by then.
			new Handler().postDelayed(new RefreshDelayTask(), 3000);
		}
		class RefreshDelayTask implements Runnable {
			public void run(){
				swipeRefresh.setRefreshing(false);
			}
		}
	}
	class ScrollVisibilityListener implements AbsListView.OnScrollListener {
		public void onScrollStateChanged(AbsListView view, int scrollState){
		}
		
		// Pull-to-refresh is only enabled while the list is empty or scrolled to its very top
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){
			boolean enable = false;
			if (listView != null && listView.getChildCount() > 0) {
				boolean firstItemVisible = listView.getFirstVisiblePosition() == 0;
				// A row counts as at the top only when its top edge is exactly 0. For example,
				// position 0 scrolled so its top is at -20 leaves refresh disabled.
				boolean topOfFirstItemVisible = listView.getChildAt(0).getTop() == 0;
				enable = firstItemVisible && topOfFirstItemVisible;
			} else if (listView != null && listView.getChildCount() == 0) {
				enable = true;
			}
			
			swipeRefresh.setEnabled(enable);
		}
	}

}
