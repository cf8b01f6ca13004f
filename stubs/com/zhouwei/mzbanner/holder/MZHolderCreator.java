// Stand-in for MZBannerView's MZHolderCreator — a plain stand-in.
package com.zhouwei.mzbanner.holder;

/**
 * 为每一页创建 MZViewHolder。
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
