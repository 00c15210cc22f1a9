/*
 * Inflates the first welcome layout and binds its image with ButterKnife, holding the Unbinder
 * between onCreateView and onDestroyView.
 */
package com.pelmelio.ops.mvp.ui.fragment.welcome;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelmelio.ops.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * First welcome page of the splash screen.
 */
public class FirstFragment extends Fragment {
    @BindView(R.id.iv_welcome)
    ImageView ivWelcome;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome_first, container, false);
        // The Unbinder kept here is what onDestroyView releases, so the binding lasts only as long
        // as the view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding once the view is destroyed clears the bound ImageView so it is not used past
        // the view's lifetime.
        unbinder.unbind();
    }
}
