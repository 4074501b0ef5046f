/*
 * Data holder for a list of order entries, each wrapping one OrderItemBean, with getItemList
 * flattening those wrappers into a plain list.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import com.drarevia.vegan.model.bean.OrderItemBean;

import java.util.ArrayList;
import java.util.List;

public class OrderQueryJsonBean extends JsonBeanBase {

	private List<PostlistEntity> postlist;

	public void setPostlist(List<PostlistEntity> postlist) {
		this.postlist = postlist;
	}

	public List<PostlistEntity> getPostlist() {
		return postlist;
	}

	public static class PostlistEntity {
		private OrderItemBean baseinfo;

		public void setBaseinfo(OrderItemBean baseinfo) {
			this.baseinfo = baseinfo;
		}

		public OrderItemBean getBaseinfo() {
			return baseinfo;
		}
 	}
	
	/**
	 * Builds a new list on each call: a null postlist gives an empty list, and otherwise each
	 * entry's baseinfo is added in order, including nulls. For example, three entries give three
	 * items, and removing one from the result leaves postlist unchanged.
	 */
	public List<OrderItemBean> getItemList(){
		List<OrderItemBean> l=new ArrayList<OrderItemBean>();
		if(null!=postlist){
			for(PostlistEntity p:postlist){
			l.add(p.getBaseinfo());
			}
		}
		return l;
	}
}
