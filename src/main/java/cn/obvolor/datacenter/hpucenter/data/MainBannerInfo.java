package cn.obvolor.datacenter.hpucenter.data;

/**
 * 首页公众号文章
 */
public class MainBannerInfo {
}
