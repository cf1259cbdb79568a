package com.bradetor.blackbears.view;

import com.bradetor.blackbears.bean.InteractionData;

import java.util.ArrayList;

/**
 * 存储 InteractionData 的数组
 * 满1000条后，新数据存入内部的另一个 MyList
 */

public class MyList extends ArrayList<InteractionData> {
    private MyList myList;
    @Override
    public int size() {
        return super.size();
    }
    @Override
    public boolean add(InteractionData interactionData) {
        // This list stops growing at 1000. From then on, each add goes into the inner MyList,
        // which is created on first use.
        if (size()==1000){
            if (myList==null){
                myList = new MyList();
            }
            return myList.add(interactionData);
        }else {
            return super.add(interactionData);
        }
    }

    public MyList getMyList() {
        return myList;
    }

    @Override
    public InteractionData get(int index) {
        // An index of 1000 or more, or past the current size, reads the inner list at index-1000,
        // so index 1003 reads inner item 3; with no inner items it gives null.
        if (index < 1000&&index<size()){
            return super.get(index);
        }else {
            if (myList != null && !myList.isEmpty()){
                return myList.get(index-1000);
            }else {
                clearMyListData();
            }
        }
        return null;
    }
    private void clearMyListData(){
        if (myList!=null){
            myList.clear();
            myList=null;
        }
    }
}
