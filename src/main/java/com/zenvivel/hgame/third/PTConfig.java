/*
 * Holds the game's platform registration constants; PTHandler passes CP_GAME_CODE to
 * JoloSDK.initJoloSDK.
 */
package com.zenvivel.hgame.third;

public class PTConfig
{
	/**
	 * 该值为平台给的该游戏在平台注册的游戏编码
	 */
    public static final String CP_GAME_CODE = "2993747862140";
    
    /**
     * 官网上注册的平台的游戏名
     */
    public static final String CP_GAME_NAME = "传奇世界之仗剑天涯H5";
    
}
