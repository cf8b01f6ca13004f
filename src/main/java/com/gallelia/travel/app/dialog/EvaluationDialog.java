/*
 * Shows a dialog with three star ratings, each paired with a text label, and reports the three
 * scores to a listener supplied by the caller. All three scores start at 5.0, and onCreate sets
 * the bars to match. After that, each bar's change listener overwrites one score field and
 * rewrites its label. The close icon only dismisses the dialog. The submit button passes the
 * dialog and the current scores to the listener and does not close anything itself.
 */
package com.gallelia.travel.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.gallelia.travel.R;

public class EvaluationDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private RatingBar ratingBar_service, ratingBar_dispose, ratingBar_speed;
    private TextView tv_service, tv_dispose, tv_speed;
    private ImageView img_close;
    private Button btn_evaluation;
    /**
     * Current scores, updated by the change listeners below. ratingBar_speed writes rescueAttitude
     * and ratingBar_dispose writes faultAttitude, so the values reflect the latest bar movement
     * when the button is pressed.
     */
    float serviceAttitude = 5.0f, rescueAttitude = 5.0f, faultAttitude = 5.0f;
    /**
     * May be null, in which case the submit button does nothing.
     */
    private OnEvaluationListener listener;

    public EvaluationDialog(Context context, int themeId, OnEvaluationListener evaluationListener) {
        super(context, themeId);
        this.mContext = context;
        this.listener = evaluationListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evaluation_dialog);
        // Touching outside the window cancels the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        ratingBar_service = (RatingBar) findViewById(R.id.ratingBar_service);
        ratingBar_dispose = (RatingBar) findViewById(R.id.ratingBar_dispose);
        ratingBar_speed = (RatingBar) findViewById(R.id.ratingBar_speed);
        tv_service = (TextView) findViewById(R.id.tv_service);
        tv_speed = (TextView) findViewById(R.id.tv_speed);
        tv_dispose = (TextView) findViewById(R.id.tv_dispose);

        // Bars and labels start from the initial 5.0 scores, so every label shows the top text
        // until its bar moves.
        ratingBar_service.setRating(serviceAttitude);
        tv_service.setText("满意");
        ratingBar_dispose.setRating(rescueAttitude);
        tv_speed.setText("满意");
        ratingBar_speed.setRating(faultAttitude);
        tv_dispose.setText("满意");
        ratingBar_service.setOnRatingBarChangeListener((ratingBar, v, fromUser) -> {
            serviceAttitude = v;
            // The label depends on the value: below 3 gets one text, and exactly 3, 4 and 5 each
            // get their own. A value between these, such as 3.5, matches no branch and keeps the
            // previous label.
            if (v < 3) {
                tv_service.setText("不满意");
            }
            if (v == 3) {
                tv_service.setText("一般");
            }
            if (v == 4) {
                tv_service.setText("还不错");
            }
            if (v == 5) {
                tv_service.setText("满意");
            }

        });
        ratingBar_speed.setOnRatingBarChangeListener((ratingBar, v, fromUser) -> {
            rescueAttitude = v;
            if (v < 3) {
                tv_speed.setText("不满意");
            }
            if (v == 3) {
                tv_speed.setText("一般");
            }
            if (v == 4) {
                tv_speed.setText("还不错");
            }
            if (v == 5) {
                tv_speed.setText("满意");
            }
        });
        ratingBar_dispose.setOnRatingBarChangeListener((ratingBar, v, fromUser) -> {
            faultAttitude = v;
            if (v < 3) {
                tv_dispose.setText("不满意");
            }
            if (v == 3) {
                tv_dispose.setText("一般");
            }
            if (v == 4) {
                tv_dispose.setText("还不错");
            }
            if (v == 5) {
                tv_dispose.setText("满意");
            }
        });

        img_close = (ImageView) findViewById(R.id.img_close);
        btn_evaluation = (Button) findViewById(R.id.btn_evaluation);
        img_close.setOnClickListener(this);
        btn_evaluation.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.btn_evaluation:
                // The dialog is handed over so the listener can dismiss it, because nothing here
                // closes it after submitting.
                if (listener != null) {
                    listener.onClick(EvaluationDialog.this, serviceAttitude, rescueAttitude, faultAttitude);
                }

                break;
        }
    }

    public interface OnEvaluationListener {
        void onClick(Dialog dialog, float serviceAttitude, float rescueAttitude, float faultAttitude);
    }
}
