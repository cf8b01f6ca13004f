/*
 * Holds the Toolbar settings that CustomToolbar.init reads, with getters only and no setters.
 * Values are collected through the chained setters of the nested Builder, each of which returns
 * the same Builder. build copies all twelve Builder fields into a new ToolbarOptions. The
 * no-argument constructor gives the same defaults as a fresh Builder: empty strings, null
 * listeners, zero ids and colors, back icon shown and not transparent.
 */
package com.gallelia.travel.app.toolbar;

import android.support.annotation.DrawableRes;
import android.view.View;

/**
 * 描述：    Toolbar属性类
 */

public class ToolbarOptions {

    private String titleText = "";//标题值，默认为空
    /**
     * A color value handed to setTextColor; 0 leaves the layout's color unchanged.
     */
    private int titleTextColor = 0;//标题字体颜色
    private int rightImage = 0;//设置右菜单图片
    private int titleImage = 0;//设置标题图标
    private String rightText = "";//设置右菜单文字
    private View.OnClickListener rightClick = null; //右菜单响应事件,默认为空
    private boolean displayBack = true; //是否显示返回键,默认为true.显示
    private int leftImage = 0; // 设置左侧图标，
    private boolean transparent = false;//是否透明,默认为false
    private View.OnClickListener leftClick = null;  // 左侧按钮回调
    private View.OnClickListener titleClick = null;  // 标题按钮回调
    /**
     * Drawable or color resource for the Toolbar background; 0 keeps the layout's background, and
     * transparent overrides it.
     */
    private int backgroundRes = 0;

    public ToolbarOptions() {
    }

    /**
     * Copies the Builder's current values, so changes made to the Builder afterwards do not affect
     * this instance.
     */
    public ToolbarOptions(Builder b) {

        this.titleText = b.titleText;
        this.rightImage = b.rightImage;
        this.rightText = b.rightText;
        this.rightClick = b.rightClick;
        this.leftClick = b.leftClick;
        this.titleClick = b.titleClick;
        this.displayBack = b.displayBack;
        this.leftImage = b.leftImage;
        this.transparent = b.transparent;
        this.backgroundRes = b.backgroundRes;
        this.titleTextColor = b.titleTextColor;
        this.titleImage = b.titleImage;
    }

    public String getTitleText() {
        return titleText;
    }

    public int getRightImage() {
        return rightImage;
    }

    public String getRightText() {
        return rightText;
    }
    public int getTitleImage() {
        return titleImage;
    }

    public View.OnClickListener getRightClick() {
        return rightClick;
    }
    public View.OnClickListener getTitleClick() {
        return titleClick;
    }

    public boolean isDisplayBack() {
        return displayBack;
    }

    public int getLeftImage() {
        return leftImage;
    }

    public boolean isTransparent() {
        return transparent;
    }

    public View.OnClickListener getLeftClick() {
        return leftClick;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    /**
     * Starts with the same defaults as ToolbarOptions, so any setter that is not called leaves its
     * option at the default; one Builder can build several instances.
     */
    public static class Builder {


        private String titleText = "";//标题值，默认为空
        private int titleTextColor = 0;//标题字体颜色
        private int rightImage = 0;//设置右菜单图标
        private int titleImage = 0;//设置标题图标
        private String rightText = "";//设置右菜单文字
        private View.OnClickListener rightClick = null; //右菜单响应事件,默认为空
        private boolean displayBack = true; //是否显示返回键,默认为true.显示
        private int leftImage = 0; // 设置左侧图标，
        private boolean transparent = false;//是否透明,默认为false
        private View.OnClickListener leftClick = null;  // 左侧按钮回调
        private View.OnClickListener titleClick = null;  // 中间按钮回调
        private int backgroundRes = 0;


        //标题
        public Builder titleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        //设置右菜单图片
        public Builder rightMenuImage(@DrawableRes int rightImage) {
            this.rightImage = rightImage;
            return this;
        }
        //标题图标
        public Builder titleImage(@DrawableRes int titleImage) {
            this.titleImage = titleImage;
            return this;
        }

        //左侧图标
        public Builder leftMenuImage(@DrawableRes int leftImage) {
            this.leftImage = leftImage;
            return this;
        }

        //右菜单标题
        public Builder rightMenuText(String rightText) {
            // A null or empty value clears the right menu text when init runs.
            this.rightText = rightText;
            return this;
        }

        //右菜单标题响应事件
        public Builder rightMenuOnClick(View.OnClickListener rightClick) {
            // Null makes init remove any click listener from the right menu view.
            this.rightClick = rightClick;
            return this;
        }

        //标题响应事件
        public Builder titleMenuOnClick(View.OnClickListener titleClick) {
            this.titleClick = titleClick;
            return this;
        }
        //是否显示返回键
        public Builder displayBack(boolean displayBack) {
            // Passing false hides the back icon with INVISIBLE, so its space is kept.
            this.displayBack = displayBack;
            return this;
        }

        //是否透明
        public Builder transparent(boolean t) {
            this.transparent = t;
            return this;
        }

        //左侧按钮回调
        public Builder leftMenuOnClick(View.OnClickListener leftClick) {
            // Null keeps init's default back behaviour, which is onBackPressed followed by finish.
            this.leftClick = leftClick;
            return this;
        }

        /**
         * Not annotated as a drawable, so any id that setBackgroundResource accepts, including a
         * color resource, can be passed.
         */
        public Builder backgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }
        /**
         * Takes a resolved color int, not an R.color id.
         */
        public Builder titleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        /**
         * Can be called more than once; each call returns a new snapshot of the current values.
         */
        public ToolbarOptions build() {

            return new ToolbarOptions(this);
        }
    }
}
