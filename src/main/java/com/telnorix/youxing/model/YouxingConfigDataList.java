/*
 * Keeps an ordered list of config data entries that can be appended to, replaced by one entry, or
 * read from the front or back. updateConfigData and getConfigData(true) both leave exactly one
 * entry, after which the first and last entries are the same object.
 */
package com.telnorix.youxing.model;

import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigData;

import java.util.ArrayList;

public class YouxingConfigDataList {
    
    private static int count = 0;
    
    private ArrayList configDataList;
    
    public YouxingConfigDataList(){
        
        configDataList = new ArrayList();
    }
    
    public final int size(){

        return configDataList == null ? 0 : configDataList.size();
    }

    // isLast为true时先丢弃除最后一项以外的数据；两种情况都返回最后一项
    public final YouxingConfigData getConfigData(boolean isLast){
        
        // With [a, b, c], isLast true removes a and b and returns c, while isLast false returns c
        // and leaves [a, b, c]. On an empty list either branch throws IndexOutOfBoundsException.
        if (isLast) {
            
            // The removals run while holding the list's own monitor.
            synchronized (configDataList) {
                
                while (configDataList.size() > 1) {
                    
                    configDataList.remove(0);
                }
            }
            
            return (YouxingConfigData) configDataList.get(0);
            
        } else {
            
            return configDataList == null ? null : (YouxingConfigData) configDataList
                            .get(configDataList.size() - 1);
        }
    }
    
    public final boolean addConfigData(YouxingConfigData youxingConfigData){

        return configDataList.add(youxingConfigData);
    }

    /**
     * Clears first, so after any call the list holds only the new entry, even when that entry is
     * null.
     */
    public final boolean updateConfigData(YouxingConfigData youxingConfigData){

        if (configDataList != null && configDataList.size() > 0) {
            
            configDataList.clear();
        }
        return configDataList.add(youxingConfigData);
    }
    
    /**
     * Returns the first entry, or null when the list is empty; getConfigData(false) returns the
     * last entry instead.
     */
    public YouxingConfigData getCurConfigData(){
        
        if (configDataList != null) {
            
            int size = configDataList.size();
            if (size > 0) {
                
                if (size <= 0) {
                    
                    return (YouxingConfigData) configDataList.get(size);
                    
                } else {
                    
                    return (YouxingConfigData) configDataList.get(0);
                }
            }
        }
        
        return null;
    }
}
