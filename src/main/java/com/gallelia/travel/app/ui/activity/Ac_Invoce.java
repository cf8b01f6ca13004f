/*
 * Loads the member's invoiceable orders page by page and lets the user tick them one at a time
 * (through the adapter callback) or all together. The chosen order numbers and their total go to
 * the submit screen. setTotal is the one place that recomputes totalAmount and syncs the 全选 box.
 * It runs after each tick, select-all, page load and empty result. Paging uses the shared mPageNo
 * and isRefresh: a refresh replaces the rows, a load-more appends, and a page under 10 rows stops
 * paging. A RESULT_OK from the submit screen reloads from page 1.
 */
package com.gallelia.travel.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.adapter.InvoiceAdapter;
import com.gallelia.travel.app.listener.CustomOrderChangeItemClick;
import com.gallelia.travel.app.model.InvoiceModel;
import com.gallelia.travel.app.persenter.impl.InvocePresenterImpl;
import com.gallelia.travel.app.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票: the member's finished orders that can be invoiced. Ticked orders (or 全选) add up in
 * tv_content; bt_next opens Ac_Invoce_Submit with them, and the list reloads after a submit.
 */
public class Ac_Invoce extends BaseActivity {
    /**
     * Request code for list loads, echoed back to onSuccess and onError.
     */
    private static final int INVOICE_LIST_ACTION = 100001;
    /**
     * Request code for the submit screen, checked in onActivityResult.
     */
    private static final int INVOICE_SUBMIT_ACTION = 1002;

    @BindView(R.id.rcy_invoice)
    RecyclerView rcy_invoice;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.cbx_all)
    CheckBox cbx_all;
    @BindView(R.id.ly_all)
    LinearLayout ly_all;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.bt_next)
    Button bt_next;

    InvocePresenterImpl invocePresenter;
    InvoiceAdapter invoiceAdapter;
    String memberNo;

    /**
     * Each row's ticked state is stored on its InvoiceModel, not in the adapter or the activity.
     */
    List<InvoiceModel> invoiceModels = new ArrayList<>();
    boolean isRefresh = true;
    int mPageNo = 1;
    /**
     * Sum of the ticked orders' payable amounts.
     */
    double totalAmount;

    @Override
    public void initView() {
        initTitle("开具发票");
        memberNo = SharedPreferencesUtil.getString("com.gallelia.travel", "memberNo");
        invocePresenter = new InvocePresenterImpl(this);
        // changeItemClick is a field initialiser, so it is already set by the time initView passes
        // it here.
        invoiceAdapter = new InvoiceAdapter(mContext, invoiceModels, R.layout.item_invoice, changeItemClick);
        rcy_invoice.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_invoice.setAdapter(invoiceAdapter);
        // The box reads its new state on click, so setting it from code below does not loop back.
        cbx_all.setOnClickListener(v -> selectAll(cbx_all.isChecked()));
        ly_all.setOnClickListener(v -> {
            // A tap on the row toggles the box itself, then applies the state the box now shows.
            cbx_all.setChecked(!cbx_all.isChecked());
            selectAll(cbx_all.isChecked());
        });
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            mPageNo = 1;
            mRefreshLayout.setEnableLoadMore(true);
            getData();
        });
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            mPageNo++;
            getData();
        });
        // Shows the zero total before any data has arrived.
        setTotal();
        showProgressDialog();
        getData();
    }

    public void getData() {
        invocePresenter.queryMemberInvoceData(INVOICE_LIST_ACTION, memberNo, String.valueOf(mPageNo));
    }

    /**
     * The adapter has already stored the new state on the model; only the total is worked out
     * again.
     */
    CustomOrderChangeItemClick changeItemClick = (position, isChecked) -> setTotal();

    /**
     * 全选 / 全不选
     */
    public void selectAll(boolean checked) {
        // Only the rows loaded so far change, and rows from later pages are ticked as they load
        // only if the server sends them ticked.
        for (InvoiceModel invoiceModel : invoiceModels) {
            invoiceModel.setChecked(checked);
        }
        // All rows are redrawn so every checkbox shows the new state.
        invoiceAdapter.notifyDataSetChanged();
        setTotal();
    }

    /**
     * Adds up the ticked orders, e.g. 120.5 + 300 shows 合计：¥420.50, and ticks 全选 only while
     * every order is ticked.
     */
    public void setTotal() {
        // The total is rebuilt from scratch on every call, so repeated calls never double-count.
        totalAmount = 0;
        int checkedCount = 0;
        for (InvoiceModel invoiceModel : invoiceModels) {
            if (invoiceModel.isChecked()) {
                checkedCount++;
                // A ticked row with an empty amount still counts toward 全选 but adds nothing to the
                // sum.
                if (!TextUtils.isEmpty(invoiceModel.getPayableAmount())) {
                    // Amounts arrive as strings; a non-numeric one throws NumberFormatException
                    // here.
                    totalAmount = DoubleUtils.add(totalAmount, Double.parseDouble(invoiceModel.getPayableAmount()));
                }
            }
        }
        tv_content.setText("合计：¥" + DoubleUtils.round(totalAmount, 2));
        // With 3 of 3 ticked the box is set, and with 2 of 3 it is cleared. An empty list gives a
        // count of 0, so the box stays off.
        cbx_all.setChecked(checkedCount > 0 && checkedCount == invoiceModels.size());
    }

    @OnClick(R.id.bt_next)
    public void next() {
        // Order numbers are collected in list order.
        List<String> orderNos = new ArrayList<>();
        for (InvoiceModel invoiceModel : invoiceModels) {
            if (invoiceModel.isChecked()) {
                orderNos.add(invoiceModel.getOrderNo());
            }
        }
        if (orderNos.isEmpty()) {
            showToast("请选择需要开票的订单！");
            return;
        }
        // The chosen orders go as one comma-joined string, e.g. "D1001,D1002".
        Intent intent = new Intent(mContext, Ac_Invoce_Submit.class);
        intent.putExtra("orderNos", TextUtils.join(",", orderNos));
        // This is the same rounded total that tv_content shows.
        intent.putExtra("amount", DoubleUtils.round(totalAmount, 2));
        startActivityForResult(intent, INVOICE_SUBMIT_ACTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The invoiced orders leave the list, so it loads again from page 1.
        if (requestCode == INVOICE_SUBMIT_ACTION && resultCode == Activity.RESULT_OK) {
            isRefresh = true;
            mPageNo = 1;
            mRefreshLayout.setEnableLoadMore(true);
            showProgressDialog();
            getData();
        }
    }

    @Override
    public void onSuccess(BaseListModel baseListModel, int requestCode) {
        super.onSuccess(baseListModel, requestCode);
        closeProgressDialog();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (requestCode == INVOICE_LIST_ACTION) {
            tv_empty.setVisibility(View.GONE);
            if (isRefresh) {
                // The new list replaces the old rows and their ticks, and setTotal below brings
                // the total and 全选 back in line.
                invoiceModels = baseListModel.getData();
                invoiceAdapter.setListData(invoiceModels);
                //分页逻辑
                if (invoiceModels.size() < 10) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            } else {
                if (baseListModel.getData() != null) {
                    // If the appended rows are unticked, the size setTotal compares against grows
                    // and 全选 clears.
                    invoiceModels.addAll(baseListModel.getData());
                }
                invoiceAdapter.setListData(invoiceModels);
                if (baseListModel.getData() == null || baseListModel.getData().size() < 10) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }
            // Runs after both replacing and appending.
            setTotal();
        }
    }

    @Override
    public void onError(int errorCode, String error, int requestCode) {
        super.onError(errorCode, error, requestCode);
        closeProgressDialog();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Error 3 on the first page means there is nothing left to invoice.
        if (errorCode == 3 && mPageNo == 1) {
            invoiceModels.clear();
            invoiceAdapter.notifyDataSetChanged();
            tv_empty.setVisibility(View.VISIBLE);
            // Resets the total to zero and clears 全选 now that the list is empty.
            setTotal();
        } else if (errorCode != 3) {
            showToast(error);
        }
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_invoce;
    }
}
