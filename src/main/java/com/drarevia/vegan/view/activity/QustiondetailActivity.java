/*
 * Shows one forum question with its answers. onCreate takes the poster id from the stored user and
 * the question id from the intent, builds a header view for the question and a list of answers
 * below it, then starts two network loads that fill the header and the list independently. Tapping
 * an answer opens a dialog that replies to that answer, the answer bar posts a new answer,
 * long-pressing an answer offers deletion, and the more button offers share or report. Fields such
 * as ReplyUUid, FatherPostUUID and commentTimes carry ids and counts between these callbacks, and
 * each successful post or delete reloads the answers from the server.
 */
package com.drarevia.vegan.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.CommonNetApi;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.PediaNetApi;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.PediaDetailImgsBean;
import com.drarevia.vegan.model.bean.jsonbean.PediaQuestionDetailInfo;
import com.drarevia.vegan.model.bean.jsonbean.PediaQuestionanswerInfo;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.util.TimeUtil;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.adapter.PediaQuetionAnswerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The OnClickListener interface here only serves img_more, which initview registers.
 */
public class QustiondetailActivity extends BaseActivity implements View.OnClickListener{

	@Bind(R.id.img_more)
	ImageView img_more;
	@Bind(R.id.lv)
	ListView lv;
	@Bind(R.id.liner_answer)
	LinearLayout liner_answer;


	
	/**
	 * header becomes the list's header view, so list positions are shifted by one: position 0 is
	 * the header and answer n sits at position n.
	 */
	View header;
	TextView txt_title, txt_date, txt_answernum, txt_content;
	LinearLayout layout_question_content;
	
	private PediaQuetionAnswerAdapter adapter;
	private UserBean user;
	
	/**
	 * PostUUID and FatherPostUUID both hold the intent's "PostUUID" extra. ReplyUUid is
	 * overwritten by every tap or long-press on an answer and is read later by the delete
	 * listener.
	 */
	private String mytitle,mycontent,PosterID,FatherPostUUID,PostUUID,name,ReplyUUid,urlAnswer,imgurl;
	/**
	 * ImageCount is never assigned in this class, so both posting calls send its default of 0.
	 */
	private int ImageCount;
	private List<PediaDetailImgsBean> imgsBeans;
	private PediaQuestionDetailInfo.PostlistEntity questionEntity;
	/**
	 * commentTimes is set from the server's reply count on load and is then incremented locally
	 * after each successful new answer.
	 */
	private int commentTimes = 0;
	/**
	 * Starts empty, so a share opened before the question loads carries an empty title.
	 */
	private String shareTitle = "";
	/**
	 * Holds the full list of question image URLs, which is handed to the gallery together with the
	 * index of the tapped image.
	 */
	private ArrayList<String> imgUrls;
	
	/**
	 * The report sheet's buttons are built from these three entries in order, so button index i
	 * maps directly to reportContent[i].
	 */
	String[] reportContent = { "内容不当", "虚假信息", "盗用侵权" };
	/**
	 * abReport is built once and reused. actionSheetReport holds the report sheet currently shown,
	 * so the shared listener can tell it apart from the share/report menu.
	 */
	ActionSheet.Builder abReport;
	ActionSheet actionSheetReport;
	ActionSheet.ActionSheetListener actionSheetListener;
	ActionSheet.ActionSheetListener actionCommentListener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qustiondetail);
		// Binding must come before initview, which reads img_more and lv.
		ButterKnife.bind(this);
		initview();
		// initview must run first: it sets PostUUID and FatherPostUUID and creates the adapter,
		// and getAnswerData does nothing while the adapter is null.
		getQuetionData(PostUUID);
		getAnswerData(FatherPostUUID);
		initActionSheetListner();
		initActionCommentListner();
	}

	/**
	 * 初始化参数
	 */
	private void initview() {
		// The screen needs a stored user, because getUid is called on the result directly.
		user = UserUtil.getUser();
		PosterID = user.getUid();
		
		Intent intent = getIntent();
		name = intent.getStringExtra("name");
		FatherPostUUID = intent.getStringExtra("PostUUID");
	    PostUUID = FatherPostUUID;
	    urlAnswer = "http://www.app-host.example/forum/faqreply/querypost"+FatherPostUUID;
	    if (!TextUtils.isEmpty(name)) {
	    	// A name longer than nine characters is cut to its first nine before the suffix is
	    	// added; for example, a 12-character name keeps characters 0 to 8. A null or empty
	    	// name leaves the title untouched.
	    	if (name.length() > 9) {
	    		text_title.setText(name.substring(0, 9)+"的提问");
			} else {
				text_title.setText(name+"的提问");
			}
	    	
		}
	    // The header must exist before initListView hands it to addHeaderView.
	    initHeaderView();
	    initListView();
	    img_more.setOnClickListener(this);
	}
	
	/********************************列表header**************************************/
	
	/**
	 * 初始化列表头部
	 */
	private void initHeaderView() {
		bindHeaderView();
	}
	/**
	 * 绑定列表头部
	 */
	private void bindHeaderView() {
		
		// Inflated without a parent; it is attached only when initListView adds it as the list
		// header.
		header = getLayoutInflater().inflate(R.layout.snippet_pediaquestion_detail, null);
		txt_title = (TextView) header.findViewById(R.id.txt_title);
		layout_question_content = (LinearLayout) header.findViewById(R.id.layout_question_content);
		txt_date = (TextView) header.findViewById(R.id.txt_date);
		txt_answernum = (TextView) header.findViewById(R.id.txt_answernum);
		
		txt_content = (TextView) header.findViewById(R.id.txt_content);
		
	}
	
	/************************************绑定提问图文*****************************************/
	private void initQuestionImageContent() {
		// This method runs from the question-load callback. Both guards make it a no-op if the
		// question hasn't arrived or the header wasn't built.
		if (questionEntity != null && layout_question_content != null) {
			// An image count of zero hides the container. A nonzero count with a null or empty
			// large-image list leaves the container visible but adds nothing to it.
			if (questionEntity.getBaseinfo().getImageCount() == 0) {
				layout_question_content.setVisibility(View.GONE);
			//有图片
			} else {
				//为多张图片  同一个layout加载
				if (questionEntity.getBaseinfo().getLargeimagelist() != null 
						&& questionEntity.getBaseinfo().getLargeimagelist().size() > 0) {
					imgsBeans = new ArrayList<PediaDetailImgsBean>();
					
					if (imgsBeans != null) {
						int count = questionEntity.getBaseinfo().getLargeimagelist().size();
						imgUrls = new ArrayList<>();
						if (imgUrls != null) {
							// Each large-image URL becomes one inflated row holding a tip, an
							// image and a divider. Three URLs give three rows, and imgUrls gets
							// those same URLs at indices 0 to 2.
							for ( int i = 0; i < count; i++) {
								//一块layout为一图文！！！
								final View v = getLayoutInflater().inflate(R.layout.adpter_pediadetial, null);
								TextView txt_tip = (TextView) v.findViewById(R.id.txt_tip);
								TextView view_part = (TextView) v.findViewById(R.id.view_part);
								SimpleDraweeView img_content = (SimpleDraweeView) v.findViewById(R.id.img_content);
								
								final PediaDetailImgsBean item = new PediaDetailImgsBean();
								item.setImg(questionEntity.getBaseinfo().getLargeimagelist().get(i));
								//add image url
								imgUrls.add(questionEntity.getBaseinfo().getLargeimagelist().get(i));
								// Because content is set to an empty string, the branch below
								// always clears the tip text.
								item.setContent("");
								imgsBeans.add(item);
								FrescoUtils.showLongImage(img_content, item.getImg());
								if(!TextUtils.isEmpty(item.getContent()) ) {
									txt_tip.setText(item.getContent());
								} else {
									txt_tip.setText("");
								}
								
								
								
								// An empty URL hides the image view instead of loading it.
								if (!TextUtils.isEmpty(item.getImg())) {
									FrescoUtils.showLongImage(img_content, item.getImg());
								} else {
									img_content.setVisibility(View.GONE);
								}
								
								// The loop index is copied into a final variable for the listener;
								// tapping the third row opens the gallery at index 2 of imgUrls.
								final int finalI = i;
								img_content.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										Intent intent = GalleryActivity.newIntent(QustiondetailActivity.this, imgUrls, finalI);
				                		startActivity(intent);
									}
								});
								
								//set line invisiable 取消下划线
								view_part.setVisibility(View.GONE);
								// The row keeps its bean as a tag, so the row can be matched back
								// to its image data.
								v.setTag(item);
								layout_question_content.addView(v);
								
								
								
								
								
							}
							
						}
					}
				}
			}
		}
	}
	
	
	
	/***************************列表**************************************/
	
	/**
	 * 初始化百科列表
	 */
	private void initListView() {
		// The header is added before setAdapter, which older Android versions require for header
		// views.
		lv.addHeaderView(header);
		adapter = new PediaQuetionAnswerAdapter(this);
		lv.setAdapter(adapter);
	
		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is the header. Other positions map to adapter index position-1; for
				// example, long-pressing position 3 selects adapter item 2.
				if (position >= 1) {
					PediaQuestionanswerInfo.ReplylistEntity entity = adapter.getItem(position-1);
					// The reply id is kept in a field because actionCommentListener reads it when
					// Delete is chosen.
					ReplyUUid = entity.getBaseinfo().getReplyUUID();
                    ActionSheet.createBuilder(QustiondetailActivity.this,getSupportFragmentManager())
					   .setCancelButtonTitle("Cancel")
					   .setOtherButtonTitles("删除")
					   .setCancelableOnTouchOutside(true)
					   .setListener(actionCommentListener).show();
                } else {
                	// Returning false for the header leaves the long press unconsumed and opens no
                	// sheet.
                	return false;
                }
                return true;
			}
		});
		
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				//添加回复条目
				if (position >= 1) {
					PediaQuestionanswerInfo.ReplylistEntity entity = adapter.getItem(position - 1);
					ReplyUUid = entity.getBaseinfo().getReplyUUID();
					// The answer's numeric PostID is turned into a string and sent as the parent
					// id of the reply.
					final String PostId = entity.getBaseinfo().getPostID()+"";//PostID
					
					final EditText editText = new EditText(QustiondetailActivity.this);
					editText.requestFocus();
					editText.setFocusable(true);
					InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					// The keyboard is toggled open as the dialog appears, and each dialog button
					// toggles it again to close it.
					inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

					new AlertDialog.Builder(QustiondetailActivity.this)
							
							.setTitle("请输入")
							
							.setIcon(android.R.drawable.ic_dialog_info)
							
							.setView(editText)
							
							.setPositiveButton("确定",
							
							new DialogInterface.OnClickListener() {
							
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// 输入框输出框联动
										InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
										inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
										String answerContent = editText.getText().toString();
										// The title sent with the reply is the asker's name from
										// the intent, not the question title.
										mytitle = name;
										// 在此处添加判断条件是否符合回复要求！！！
										if (answerContent.length() < 1) {
											Toast.makeText(QustiondetailActivity.this,
													"请输入回答内容", Toast.LENGTH_SHORT)
													.show();
										} else if (answerContent.length() > 2048) {
											Toast.makeText(QustiondetailActivity.this,
													"内容最好不要超过2048字",
													Toast.LENGTH_SHORT).show();
										} else if (answerContent.length() >= 1 && answerContent.length() <= 2048){
											// 发送回答
											getPutAnswerReply(PosterID, PostId, FatherPostUUID, mytitle, answerContent, ImageCount);
										}
									}
	
								})
							
							.setNegativeButton("取消",new DialogInterface.OnClickListener() {
							
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// 输入框输出框联动
									InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
									inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	
								}
	
							}).show();
				} 
			}
		});
		
	}
	
	/**
	 * 获取问题
	 */
	private void getQuetionData(String url) {
		// The url parameter actually holds the question id that onCreate passes in.
		PediaNetApi.getPedaiQuestionDetial(url, new INetApi() {
			@Override
			public void onFinished(JsonBeanBase result) {
				// Only the first post is used. A failed result or an empty list leaves the header
				// blank.
				if (result.isSucc()) {
					PediaQuestionDetailInfo detail = (PediaQuestionDetailInfo) result;
					if (detail.getPostlist() != null && detail.getPostlist().size() > 0) {
						PediaQuestionDetailInfo.PostlistEntity entity = detail.getPostlist().get(0);
						// questionEntity is stored here because initQuestionImageContent, called
						// at the end of this callback, reads it.
						questionEntity = entity;
						String data = entity.getBaseinfo().getTitle();
						shareTitle = data;
						mytitle = entity.getBaseinfo().getTitle();
						mycontent = entity.getBaseinfo().getContent();
						// The first small image becomes the share image. With no images, imgurl
						// stays null.
						if (entity.getBaseinfo().getImagelist().size()>0) {
							imgurl = entity.getBaseinfo().getImagelist().get(0);
						}
						
						if (!TextUtils.isEmpty(data) && txt_title != null) {
							txt_title.setText(data);
						} 
						
						data = entity.getBaseinfo().getCreateTime();
						if (!TextUtils.isEmpty(data) && txt_date != null) {
							// The raw creation time is shown as month and day only.
							txt_date.setText(new TimeUtil(data).getMonthAndDay());;
						} 
						
						int times = entity.getBaseinfo().getReplyTimes();
						// This replaces the local counter with the server's count, so a later
						// successful answer increments from that value.
						commentTimes = times;
						txt_answernum.setText(commentTimes + "人回答");
						
						//content
						data = entity.getBaseinfo().getContent();
						if (!TextUtils.isEmpty(data)) {
							txt_content.setText(data);
						}
						
						
						//images
						initQuestionImageContent();
						
					}
				}
			}
		});
	}
	
	/**
	 * 获取问题回答
	 * @param FatherPostUUID
	 */
	private void  getAnswerData(String FatherPostUUID) {
		if (adapter != null) {
			// hideWait runs before the success check, so the wait indicator is hidden on failure
			// too.
			showWait();
			PediaNetApi.getPedaiQuestionAnswer(FatherPostUUID, new INetApi() {
				@Override
				public void onFinished(JsonBeanBase result) {
					
					hideWait();
					if (result.isSucc()) {
						PediaQuestionanswerInfo answerInfo = (PediaQuestionanswerInfo) result;
						if (answerInfo.getReplylist() != null) {
							// A null reply list empties the view. A failed result keeps the items
							// already shown.
							adapter.clearItems();
							// The entries are copied into a new list before being handed to the
							// adapter.
							List<PediaQuestionanswerInfo.ReplylistEntity> entityList = new ArrayList<>();
							for (int i = 0; i < answerInfo.getReplylist().size(); i++) {
							    entityList.add(answerInfo.getReplylist().get(i));
							}
							adapter.setItems(entityList);
						} else {
							adapter.clearItems();
						}
					}
				}
			});
		}
	}

	/**
	 * 回答问题
	 */
	@OnClick(R.id.liner_answer)
	protected void onPutAnswer() {
		// This method is reached through the binder's debounced click listener on liner_answer.
		final EditText editText = new EditText(this);
		editText.requestFocus();
		editText.setFocusable(true);
		InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

		new AlertDialog.Builder(this)
				
				.setTitle("请输入")
				
				.setIcon(android.R.drawable.ic_dialog_info)
				
				.setView(editText)
				.setPositiveButton("确定",
				
				new DialogInterface.OnClickListener() {
					

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 输入框输出框联动
						InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
						// 按下确定键后的事件
						mycontent = editText.getText().toString();
						mytitle = name;
						// 在此处添加判断条件是否符合回复要求！！！
						if (mycontent.length() < 1) {
							Toast.makeText(QustiondetailActivity.this,
									"请输入回答内容", Toast.LENGTH_SHORT)
									.show();
						} else if (mycontent.length() > 2048) {
							Toast.makeText(QustiondetailActivity.this,
									"内容最好不要超过2048字",
									Toast.LENGTH_SHORT).show();
						} else if (mycontent.length() >= 1 && mycontent.length() <= 2048){
							// 发送回答
							getPutAnswerData(PosterID, FatherPostUUID, mytitle, mycontent,
									ImageCount);
						}
					}

				})
				.setNegativeButton("取消",
				
				new DialogInterface.OnClickListener() {
				
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 输入框输出框联动
						InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

					}

				}).show();

	}

	
	/**
	 * 提交文字回复
	 * @param PosterID
	 * @param title
	 * @param mycontent
	 */
	private void getPutAnswerData(final String PosterID, final String FatherPostUUID, String title, String mycontent, int imageCount) {
		// On success the counter is bumped before the list is reloaded, so the count updates even
		// before the new list arrives.
		PediaNetApi.getPedaiPutquestionAnswer(PosterID, FatherPostUUID, title, mycontent, imageCount, 
				new INetApi() {
					
					@Override
					public void onFinished(JsonBeanBase result) {
						if (result.isSucc()) {
							Toast.makeText(QustiondetailActivity.this, "回复成功", Toast.LENGTH_SHORT).show();
							
							commentTimes ++;
							txt_answernum.setText(commentTimes + "人回答");
							
							getAnswerData(FatherPostUUID);
						} else {
							Toast.makeText(QustiondetailActivity.this, "回复失败", Toast.LENGTH_SHORT).show();
						}
						
					}
				});
	}
	
	/**
	 * 提交留言回复
	 * @param PosterID
	 * @param FatherReplyID
	 * @param FatherPostUUID
	 * @param mytitle
	 * @param mycontent
	 * @param ImageCount
	 */
	private void getPutAnswerReply(final String PosterID, final String FatherReplyID, final String FatherPostUUID, String mytitle, String mycontent, int ImageCount) {
		
		// These parameters shadow fields of the same names. FatherReplyID carries the tapped
		// answer's PostID.
		PediaNetApi.getPedaiPutquestionAnswerReply(PosterID, FatherReplyID, FatherPostUUID, mytitle, mycontent, ImageCount, new INetApi() {
			
			@Override
			public void onFinished(JsonBeanBase result) {
				if (result.isSucc()) {
					Toast.makeText(QustiondetailActivity.this, "回复成功", Toast.LENGTH_SHORT).show();
					getAnswerData(FatherPostUUID);
				} else {
					Toast.makeText(QustiondetailActivity.this, "回复失败", Toast.LENGTH_SHORT).show();
				}
				
			}
		});
	}
	
	/***
	 * 提交回复收藏
	 * @param PostForum
	 * @param PostUUID
	 */
	private void getPutLovepost(String PostForum, String PostUUID) {
		// Reports the outcome with a short toast and calls hideWait when the request finishes.
		CommonNetApi.favorit(PostForum, PostUUID, new INetApi() {
			
			@Override
			public void onFinished(JsonBeanBase result) {
				hideWait();
				String mes = result.isSucc()? "收藏成功" : "收藏失败";
				Util.toastShort(QustiondetailActivity.this, mes);
				
			}
		});
	}
	
	
	/**
	 * 提交举报
	 * @param Uid
	 */
	private void getPutreport(String Uid, String PostUUID, String PostType, String Content) {
		// The post type is supplied by the caller; the report sheet passes "lotusfaq".
		PediaNetApi.getPedaiPutreport(Uid, PostUUID, PostType, Content, new INetApi() {
			
			@Override
			public void onFinished(JsonBeanBase result) {
				if (result.isSucc()) {
					Toast.makeText(QustiondetailActivity.this, "已举报", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(QustiondetailActivity.this, "举报失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	
	/**
	 * 分享与举报菜单
	 */
	private void initActionSheetListner() {
		// Both listener setups apply the same action-sheet theme.
		setTheme(R.style.ActionSheetStyleiOS7);
		actionSheetListener = new ActionSheet.ActionSheetListener() {
            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            	// One listener serves both the share/report menu and the report sheet. The
            	// identity check decides whether the index is a report reason or a menu choice.
            	if (actionSheetReport == actionSheet) {
            		String content = reportContent[index];
            		// The chosen reason is sent for the current question. Clearing
            		// actionSheetReport afterwards makes the next callback count as a menu choice
            		// again.
            		getPutreport(PosterID, PostUUID, "lotusfaq", content);
	                actionSheetReport = null;
				} else {
                    switch (index) {
					case 0:
						//分享
						Intent intent = new Intent(QustiondetailActivity.this, ShareActivity.class);
                    	// The question's web address is built from its id and becomes the share
                    	// link. contentUrl is not passed on.
                    	String s = "http://www.app-host.example/forum/webapp/faqpost.html?PostUUID="+FatherPostUUID;
                    	String contentUrl = "http://forum.app-host.example";
                        // The share screen receives the question's address under the "PostUUID" key.
                        intent.putExtra("PostUUID", s);
                        intent.putExtra("imgurl", imgurl);
                        intent.putExtra("mycontent", mycontent);
                        intent.putExtra("title", shareTitle);
                	    startActivity(intent);
						break;
					case 1:
						//举报
						if (abReport == null) {
							// The report sheet reuses this same listener, which is why the
							// identity check above is needed.
							abReport = ActionSheet.createBuilder(QustiondetailActivity.this,getSupportFragmentManager())
								   .setCancelButtonTitle("取消")
								   .setOtherButtonTitles(reportContent[0],reportContent[1],reportContent[2])
								   .setCancelableOnTouchOutside(true)
								   .setListener(actionSheetListener);
	                
	                }
	                // show() returns the displayed sheet, and it is stored for the identity check.
	                actionSheetReport = abReport.show();
						break;
					default:
						break;
					}
                 
				}
            }
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                if (isCancel) {
                	// A duration of 0 is the value of Toast.LENGTH_SHORT.
                	Toast.makeText(QustiondetailActivity.this,"cancel", 0).show();
                }
            }
        };
		
    }
	
	
	private void initActionCommentListner() {
		setTheme(R.style.ActionSheetStyleiOS7);
		actionCommentListener = new ActionSheet.ActionSheetListener() {
            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            	// The sheet's only other button is Delete. It removes the reply last picked by
            	// long-press and sends the current user's id as the replier.
            	getDeleteReply(PosterID, ReplyUUid);
			}
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                if (isCancel) {
                	Toast.makeText(QustiondetailActivity.this,"cancel", 0).show();
                }
            }
        };
    }
	
	/**
	 * 删除回复
	 * @param ReplyerUUID
	 * @param ReplyUUID
	 */
	private void getDeleteReply(String ReplyerUUID, String ReplyUUID) {
		PediaNetApi.getPedaiDeleteQuestionReply(ReplyerUUID, ReplyUUID, new INetApi() {
			
			@Override
			public void onFinished(JsonBeanBase result) {
				// On success the list is reloaded, and the header's answer count is left as it is.
				if (result.isSucc()) {
					Toast.makeText(QustiondetailActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
					getAnswerData(FatherPostUUID);
				} else {
					Toast.makeText(QustiondetailActivity.this, "抱歉，删除失败", Toast.LENGTH_SHORT).show();
				}
				
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unbinding clears the three views set by the binder.
		ButterKnife.unbind(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens the menu whose index 0 (share) and index 1 (report) are handled by
		// actionSheetListener.
		case R.id.img_more:
			ActionSheet.createBuilder(this,getSupportFragmentManager())
			   .setCancelButtonTitle("Cancel")
			   .setOtherButtonTitles("分享", "举报")
			   .setCancelableOnTouchOutside(true)
			   .setListener(actionSheetListener).show();
			break;

		default:
			break;
		}
		
	}

}
