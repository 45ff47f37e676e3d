/*
 * Form for taking goods out, with a photo grid fed through TakePhotoBaseActivity. imgList is
 * shared with the grid adapter, and its first entry is the add marker. Each image that takeSuccess
 * returns is appended as its original path, and then the adapter is told to redraw. Tapping the
 * marker opens the capture-or-gallery popup unless the list already holds four entries, which is
 * the marker plus three photos. The crop ratio is fixed to square in onCreate.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.ui.adapter.RepairsSubmitGvAdapter;
import com.mibetra.xinaomanager.ui.view.MyGridView;
import com.mibetra.xinaomanager.utils.ToastUtil;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;
import java.util.List;

// 携物出门
public class WithGoodsOutActivity extends TakePhotoBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_with_name)
    EditText etWithName;
    @BindView(R.id.et_with_phone)
    EditText etWithPhone;
    @BindView(R.id.et_goods_description)
    EditText etGoodsDescription;
    @BindView(R.id.gv_goods_img)
    MyGridView gvGoodsImg;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;

    /**
     * The same list object the adapter reads; change it, then call notifyDataSetChanged, or the
     * grid shows old items.
     */
    private List<String> imgList;
    private RepairsSubmitGvAdapter goodsImgAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_goods_out);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.with_goods_out));
        initGridView();
        // Must run before the popup can open, because both pick calls pass the crop options this
        // sets.
        setScaleXY(1, 1);
    }

    private void initGridView() {
        imgList = new ArrayList<String>();
        // 第一项是添加图片的按钮
        imgList.add(RepairsSubmitActivity.ADD_INDEX_IMG);
        goodsImgAdapter = new RepairsSubmitGvAdapter(this, imgList);
        gvGoodsImg.setAdapter(goodsImgAdapter);
        gvGoodsImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the marker tile reacts; a tap on a photo does nothing.
                if (imgList.get(position).equals(RepairsSubmitActivity.ADD_INDEX_IMG)) {
                    // Four entries are the marker plus three photos, the limit the toast names;
                    // with one to three entries the popup opens.
                    if (imgList.size() >= 4) {
                        ToastUtil.showToast(getBaseContext(), "最多可上传三张图片!");
                    } else {
                        showTakephotoPopupWindows(WithGoodsOutActivity.this);
                    }
                }
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // Keeps the base class's log before appending.
        super.takeSuccess(result);
        ArrayList<TImage> images = result.getImages();
        // A null or empty image list leaves both imgList and the grid unchanged.
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                // getOriginalPath is stored as is, and the adapter hands it straight to Glide.
                imgList.add(images.get(i).getOriginalPath());
            }
            // One notify after the loop redraws the grid once for all the new entries.
            goodsImgAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_submit:
                break;
        }
    }
}
