/*
 * Callback with empty default hooks for select-all, total, accounting-end and delete-mode changes,
 * so a subclass overrides only the hooks it needs.
 */
package com.lanlavio.pyf.adapter;

public abstract class ShopCarCallBack {

    public void onSelectAllChange(boolean isSelect){

    }

    public void onTotalChange(float total){
        
    }

    public void onAccountingEnd(){

    }

    public void onDeleteTypeChange(boolean isDelete){

    }
}
