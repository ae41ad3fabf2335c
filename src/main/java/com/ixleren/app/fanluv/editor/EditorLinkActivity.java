/*
 * Lets the user type a web address, fetches its Open Graph title, description and image with
 * LoadOGDataTask, and shows them as a preview card. The url, title, image url and description live
 * in four fields. These are saved to and restored from a bundle, and on every finish they are
 * returned to the caller in the result intent under the same keys. The write button finishes with
 * a custom result code, while the up arrow and the close item ask for confirmation and then finish
 * as cancelled.
 */
package com.ixleren.app.fanluv.editor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.DefaultBaseActivity;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.fanluv.util.Utils;
import com.ixleren.app.library.Logger;

import me.lanvonix.opengraphview.network.model.OGData;
import me.lanvonix.opengraphview.network.tasks.LoadOGDataTask;

public class EditorLinkActivity extends DefaultBaseActivity {
	///////////////////////////////////////////////////////////////////////////////////
	// @bind view
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.urlEditText) EditText urlEditText;

	@BindView(R.id.linkLayout) LinearLayout linkLayout;
	@BindView(R.id.thumbImage) ImageView thumbImage;
	@BindView(R.id.url) TextView urlTextView;
	@BindView(R.id.title) TextView titleTextView;
	@BindView(R.id.description) TextView descTextView;
	///////////////////////////////////////////////////////////////////////////////////



	private boolean isBusy = false;

	/**
	 * Preview state, empty until a load succeeds or a bundle restore sets it.
	 */
	private String title = "";
	private String url = "";
	private String imageUrl = "";
	private String description = "";



	///////////////////////////////////////////////////////////////////////////////////
	// override
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editor_link);
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		ActionBar ab = getSupportActionBar();
		ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
		ab.setTitle(null);
		ab.setDisplayHomeAsUpEnabled(true);


		// When a url is already held, for example after a restore, the card is rebuilt from the
		// fields without fetching again; otherwise it is hidden, and INVISIBLE keeps its layout
		// space.
		if (url != null && url.length() > 0) {
			linkLayout.setVisibility(View.VISIBLE);
			urlTextView.setText(url);
			titleTextView.setText(title);
			descTextView.setText(description);

			Glide.with(this)
					.load(Utils.getNormalizedUrl(imageUrl))
					.placeholder(R.drawable.thmb_sample_write_link_191)
					.into(thumbImage);

		} else {
			linkLayout.setVisibility(View.INVISIBLE);
			descTextView.setText("");
			urlTextView.setText("");
		}
	}


	@Override
	protected void onRestoreFromIntent(Intent intent) {
		super.onRestoreFromIntent(intent);
		Logger.d("@@@@ EditorLinkActivity.onRestoreFromIntent");
	}


	/**
	 * bundle 에서 상태값을 복구한다.
	 */
	@Override
	protected void onRestoreFromBundle(Bundle bundle) {
		super.onRestoreFromBundle(bundle);
		Logger.d("@@@@ EditorLinkActivity.onRestoreFromBundle");
		// getString yields null for a missing key, so any of these fields can become null; the url
		// check in onCreate covers that case for the card.
		title = bundle.getString("link_title");
		url = bundle.getString("link_url");
		imageUrl = bundle.getString("link_image_url");
		description = bundle.getString("link_desc");
	}


	/**
	 * bundle 에 현재 상태를 저장한다.
	 */
	@Override
	protected void onSaveToBundle(Bundle bundle) {
		super.onSaveToBundle(bundle);
		Logger.d("@@@@ EditorLinkActivity.onSaveToBundle");
		bundle.putString("link_title", title);
		bundle.putString("link_url", url);
		bundle.putString("link_image_url", imageUrl);
		bundle.putString("link_desc", description);
	}




	///////////////////////////////////////////////////////////////////////////////////

	/**
	 * callback : added 버튼을 누름
	 */
	@OnClick(R.id.addButton)
	void onClick_Add(View view) {
		String originalUrl = urlEditText.getText().toString();
		String httpUrl = "";
		String httpsUrl = "";

		boolean isOriginalValidUrl = false;
		boolean isValidUrl = false;
		if (URLUtil.isValidUrl(originalUrl)) {
			isValidUrl = true;
			isOriginalValidUrl = true;
			if (URLUtil.isHttpsUrl(originalUrl) || URLUtil.isHttpUrl(originalUrl)) {
				// url is taken before the fetch, so it keeps the typed address even if the load
				// later fails.
				url = originalUrl;
			} else {
				isValidUrl = false;
			}
		} else  {
			httpUrl = "http://" + originalUrl;
			httpsUrl = "https://" + originalUrl;
			// The typed text itself must look like a web address before the prefixed forms are
			// loaded.
			if (Patterns.WEB_URL.matcher(originalUrl).matches()) {
				isValidUrl = true;
			}
		}

		// url 구조 체크
		if (!isValidUrl) {
			showToast(getString(R.string.message_invalid_url));
		} else if (!isBusy) {
			isBusy = true;
			// url loading 및 업데이트
			LoadOGDataTask task = new LoadOGDataTask(new LoadOGDataTask.OnLoadListener() {
				@Override
				public void onLoadStart() {
				}


				@Override
				public void onLoadSuccess(OGData ogData) {
					Logger.d(ogData.toString());
					linkLayout.setVisibility(View.VISIBLE);

					if (ogData.getImageUrl() != null) {
						// The field and a local both take the image url; an empty value loads
						// nothing and shows the placeholder instead.
						imageUrl = ogData.getImageUrl();
						String imageUrl = ogData.getImageUrl();
						if (imageUrl.length() > 0) {
							String url = Utils.getNormalizedUrl(imageUrl);

							Glide.with(EditorLinkActivity.this)
									.load(url)
									.placeholder(R.drawable.thmb_sample_write_link_191)
									.into(thumbImage);

						} else {
							thumbImage.setImageResource(R.drawable.thmb_sample_write_link_191);
						}


					} else {
						// default 이미지
						thumbImage.setImageResource(R.drawable.thmb_sample_write_link_191);
						imageUrl = "";
					}

					// Missing Open Graph values fall back to the typed text: url and title become
					// that text, and description becomes empty.
					if (ogData.getUrl() != null) {
						url = ogData.getUrl();
						urlTextView.setText(ogData.getUrl());
					} else {
						urlTextView.setText(originalUrl);
						url = originalUrl;
					}

					if (ogData.getTitle() != null) {
						title = ogData.getTitle();
						titleTextView.setText(ogData.getTitle());
					} else {
						title = originalUrl;
						titleTextView.setText(originalUrl);
					}

					if (ogData.getDescription() != null) {
						descTextView.setText(ogData.getDescription());
						description = ogData.getDescription();
					} else {
						descTextView.setText("");
						description = "";
					}

					isBusy = false;
				}


				@Override
				public void onLoadError() {
					// No message is shown, and the preview and the fields keep their previous
					// values.
					isBusy = false;
				}
			});

			// 원래 주소가 valid url 인 경우에는 original url만 loading 한다.
			if (isOriginalValidUrl) {
				// An address valid as typed is fetched alone; otherwise both prefixed forms are
				// handed to the task together.
				task.execute(originalUrl, "");
			} else {
				task.execute(httpUrl, httpsUrl);
			}
		}
	}




	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem)
	{
		boolean result = false;

		switch (menuItem.getItemId()) {
			// The up arrow and the close item share one path: a confirmation, then finish as
			// cancelled.
			case android.R.id.home:
			case R.id.action_close:
				onToolbar_Close();
				result = true;
				break;

			default:
				result = super.onOptionsItemSelected(menuItem);
				break;
		}

		return result;
	}


	/**
	 * callback : delete 버튼을 누름
	 */
	@OnClick(R.id.deleteButton)
	void onClick_Delete(View view) {
		urlEditText.setText("");
	}




	///////////////////////////////////////////////////////////////////////////////////
	// callback : writeButton
	@OnClick(R.id.writeButton)
	void onClick_Done(View view) {
		// RESULT_FIRST_USER + 1 lets the caller tell a confirmed link from a cancel, which uses
		// RESULT_CANCELED; both carry the same four extras.
		finish(RESULT_FIRST_USER + 1);
	}






	/**
	 * 뒤로키를 누르면 종료 확인 대화상자를 띄운다.
	 */
	@Override
	public void onBackPressed() {
		ConfirmDialog d = new ConfirmDialog(this);
		d.setMessage(getString(R.string.message_confirm_write_finish_insert));
		d.setOnClickListener(new ConfirmDialog.OnClickListener() {
			@Override
			public void onPositiveClick() {
				// On confirm, control passes to the base class's back handling.
				EditorLinkActivity.super.onBackPressed();
			}


			@Override
			public void onNegativeClick() {
			}
		});
		d.show();
	}

	private void onToolbar_Close() {
		ConfirmDialog d = new ConfirmDialog(this);
		d.setMessage(getString(R.string.message_confirm_write_finish_insert));
		d.setOnClickListener(new ConfirmDialog.OnClickListener() {
			@Override
			public void onPositiveClick() {
				EditorLinkActivity.this.finish();
			}


			@Override
			public void onNegativeClick() {
			}
		});
		d.show();
	}

	@Override
	public void finish() {
		// Routes every plain finish() call, including the one after the close confirmation,
		// through finish(int) so the result intent is always set.
		finish(RESULT_CANCELED);
	}


	private void finish(int resultCode) {
		Intent data = new Intent();
		data.putExtra("link_url", url);
		data.putExtra("link_image_url", imageUrl);
		data.putExtra("link_title", title);
		data.putExtra("link_desc", description);
		// The result has to be set before super.finish(), because Android delivers the result that
		// is in place when the activity finishes.
		setResult(resultCode, data);
		super.finish();
	}
}
