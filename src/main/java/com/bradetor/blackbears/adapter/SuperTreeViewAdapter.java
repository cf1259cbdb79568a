package com.bradetor.blackbears.adapter;

import android.content.Context;

import com.bradetor.blackbears.utils.ParentEntity;

import java.util.List;

/**
 * The guess record tree under the name GuessRecordsActivity declares a field of; ParentAdapter
 * does the work.
 */
public class SuperTreeViewAdapter extends ParentAdapter {
    public SuperTreeViewAdapter(Context context, List<ParentEntity> parents) {
        super(context, parents);
    }
}
