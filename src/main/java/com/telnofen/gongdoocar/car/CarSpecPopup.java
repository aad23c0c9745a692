/*
 * Builds and runs the bottom popup where a user picks spec values and a quantity for a car. The
 * constructor inflates the layout, wires the buttons and fills in the head image, formatted price
 * and stock. It then adds one view per spec type from ProductSpecAdapter. Each value pick rebuilds
 * the joined selection text and a pipe-delimited id key. When that key matches a spec product's
 * SID, that product's stock and price replace the shown ones. Both the confirm button and closing
 * the popup report the adapter's selected values to a weakly held listener.
 */
package com.telnofen.gongdoocar.car;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.adapters.ProductSpecAdapter;
import app.util.ImageLoaderHelper;
import app.util.CommonUtils;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.entity.CarDetail;
import com.telnofen.gongdoocar.entity.ProductSpeValue;
import com.telnofen.gongdoocar.entity.SpeProduct;
import com.telnofen.gongdoocar.widget.CircleImageView;

import java.lang.ref.WeakReference;

@SuppressLint("CommitPrefEdits")
public class CarSpecPopup implements View.OnClickListener,
        PopupWindow.OnDismissListener, ProductSpecAdapter.OnSpecValueSelectedListener {

    /**
     * Called with isBuy true from the confirm button and with false from onDismiss.
     */
    public interface SpecSelectListener {
        /**
         * 规格选择监听器
         *  @param values 选择的规格值
         * @param isBuy  true 表示点击了确定，false 表示弹窗关闭
         */
        public void onSpecConfirmed(ProductSpeValue[] values, boolean isBuy);
    }

    private final int defaultNum = 1;
    private PopupWindow popupWindow;
    private LinearLayout specTypesLayout;
    private TextView priceText;// 价格
    private TextView stockText;// 库存
    private TextView reduceButton;// 减号
    private TextView addButton;// 加号
    private TextView numText;// 购买数量
    private TextView okButton;// 确定按钮
    private LinearLayout parentLayout;
    private CircleImageView headImage;
    private Context context;
    private TextView colorText;// 显示选中的规格属性值
    /**
     * Supplies the spec types, the spec products matched on each pick, and the base price and
     * stock.
     */
    private CarDetail carDetail;

    private ImageView deleteButton;// 关闭按钮
    private View contentView;// 对话框的视图
    private String selectedText;// 当前选择的规格值
    private ProductSpecAdapter specAdapter;

    /**
     * Held weakly, so the popup does not keep the listener alive; the caller must keep its own
     * reference.
     */
    private WeakReference<SpecSelectListener> selectListener;

    public CarSpecPopup(Context context, LinearLayout parentLayout, CarDetail carDetail) {
        this.context = context;
        this.parentLayout = parentLayout;
        this.carDetail = carDetail;
        this.contentView = LayoutInflater.from(context).inflate(R.layout.adapter_popwindow, null);
        bindViews();
        fillData();
        // Full screen width, with the height wrapped to the content.
        this.popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every close, including the one after confirm, goes through onDismiss.
        this.popupWindow.setOnDismissListener(this);

        // 规格选择适配器，也就是将颜色等规格选择view加进布局里
        specAdapter = new ProductSpecAdapter(this.context, this.carDetail.getProductSpeList());
        specAdapter.setOnSpecValueSelectedListener(this);
        // Each spec type's view is built once here and added straight into the layout, in adapter
        // order.
        for (int i = 0; i < specAdapter.getCount(); i++) {
            specTypesLayout.addView(specAdapter.getView(i, null, specTypesLayout));
        }


    }

    private void bindViews() {
        priceText = (TextView) contentView.findViewById(R.id.tv_price);
        stockText = (TextView) contentView.findViewById(R.id.tv_stock);

        reduceButton = (TextView) contentView.findViewById(R.id.pop_reduce);
        reduceButton.setOnClickListener(this);
        addButton = (TextView) contentView.findViewById(R.id.pop_add);
        addButton.setOnClickListener(this);
        numText = (TextView) contentView.findViewById(R.id.pop_num);
        okButton = (TextView) contentView.findViewById(R.id.pop_ok);
        okButton.setOnClickListener(this);
        deleteButton = (ImageView) contentView.findViewById(R.id.pop_delect);
        deleteButton.setOnClickListener(this);
        headImage = (CircleImageView) contentView.findViewById(R.id.car_head);

        colorText = (TextView) contentView.findViewById(R.id.external_color);

        specTypesLayout = (LinearLayout) contentView.findViewById(R.id.grid_types_of);
    }

    private void fillData() {
        ImageLoaderHelper.displayImage(context, carDetail.getHeadImg(), headImage);// 设置头像
        // The base price goes through CommonUtils.toTenThousandText, while the inventory is shown
        // as given.
        priceText.setText(CommonUtils.toTenThousandText(carDetail.getPrice()));// 设置价格
        stockText.setText(carDetail.getInventory());// 设置库存
    }

    public void setSelectListener(SpecSelectListener listener) {
        selectListener = new WeakReference<SpecSelectListener>(listener);
    }

    @Override
    public void onSpecValueSelected(ProductSpeValue value) {
        // Called for its side effect of refreshing selectedText; the return value is not needed
        // here.
        hasNoSelection();
        colorText.setText(selectedText);
        // Example: selected values with SVIDs 3 and 7 give "|3|7|", which must equal a SpeProduct
        // SID exactly to match.
        String selectedIds = buildSelectedIds();
        // The first matching spec product wins; with no match, the previous stock and price stay.
        for (SpeProduct product : carDetail.getSpeProductList()) {
            if (selectedIds.equals(product.getSID())) {
                stockText.setText(product.getInventory());
                // Shows the raw price string, without the CommonUtils used in fillData.
                priceText.setText(product.getPrice());
                break;
            }
        }
    }

    @Override
    public void onDismiss() {
        // Reports the current selection with isBuy false on every close.
        if (selectListener != null) {
            selectListener.get().onSpecConfirmed(specAdapter.getSelectedValues(), false);
        }
        ((CarDetailActivity) context).setViewVisibility(parentLayout, 1);
    }

    private boolean hasNoSelection() {
        //****获取选中的规格的值****
        ProductSpeValue[] values = specAdapter.getSelectedValues();
        // Rebuilt from scratch on each call. Example: values "Red", null and "Auto" give
        // "Red/Auto/", which is trimmed to "Red/Auto". No non-null values leave "", so the method
        // returns true.
        selectedText = "";
        for (ProductSpeValue value : values) {
            if (value != null) {
                selectedText += value.getValue() + "/";
            }
        }
        if (selectedText.length() > 0) {
            selectedText = selectedText.substring(0, selectedText.length() - 1);
        }
        return selectedText.equals("");
    }

    private String buildSelectedIds() {
        ProductSpeValue[] values = specAdapter.getSelectedValues();
        // Begins and ends with "|"; with nothing selected the result is just "|".
        String selectedIds = "|";
        for (ProductSpeValue value : values) {
            if (value != null) {
                selectedIds += value.getSVID() + "|";
            }
        }
        return selectedIds;
    }

    public void show(View view) {
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Focus and outside-touch are set after showing, so update() is needed to apply them to
        // the visible window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_delect:// 关闭
                dismiss();
                break;
            case R.id.pop_reduce:// 减少
                // The count is compared as text, so it never goes below 1; otherwise it is parsed,
                // decremented and written back.
                if (!(numText.getText().toString()).equals("1")) {
                    String reduceNum = (Integer.valueOf(numText.getText()
                            .toString()) - 1) + "";
                    numText.setText(reduceNum);
                } else {
                    Toast.makeText(context, "购买数量不能低于1件", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.pop_add:// 增加
                // Capped the same way at 10.
                if (!(numText.getText().toString()).equals("10")) {
                    String addNum = (Integer.valueOf(numText.getText()
                            .toString()) + 1) + "";
                    numText.setText(addNum);
                } else {
                    Toast.makeText(context, "不能超过最大产品数量", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.pop_ok:// 点击确定
                // Nothing is reported, and the popup stays open until at least one spec value is
                // chosen.
                if (hasNoSelection()) {// 是否未选择规格
                    Toast.makeText(context, R.string.please_choose, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectListener != null) {
                    selectListener.get().onSpecConfirmed(specAdapter.getSelectedValues(), true);
                }
                // Dismissing also fires onDismiss, so after a confirm the listener gets a second
                // call with isBuy false.
                dismiss();
                break;
            default:
                break;
        }
    }

}
