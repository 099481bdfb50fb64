/*
 * A submit button that shows a label, swaps it for a progress bar while a matching request is
 * running, and then shows a success icon. The constructor reads the styled attributes and inflates
 * the child views. bind or bindWithId subscribes stateObserver to the view model's state data and
 * adds lifecycleObserver to the owner's lifecycle, and unbind removes both. stateObserver reacts
 * only to states whose data is an Integer equal to observeId, so states tagged with another id are
 * ignored. showResult posts a CommitButtonResetTask to the label to run later.
 */
package com.zentatix.android.base.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zentatix.android.base.component.R;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.cxt.data.StateData;

import app.base.textwatch.CommitButtonResetTask;
import app.base.textwatch.CommitButtonVisibilityObserver;
import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;

public class CommitButton extends ConstraintLayout
{
    public static final int defaultId = 0;

    public int textColor;
    public float textSize;
    public int textResId;
    public boolean enabled;
    public boolean bold;

    public TextView commitTextTV;
    public ContentLoadingProgressBar progressBar;
    public ImageView successIcon;
    /**
     * The id that state data must equal; it stays 0 until bindWithId sets it.
     */
    public int observeId;

    public LifecycleEventObserver lifecycleObserver = new CommitButtonVisibilityObserver(this);
    public StateDataObserver stateObserver = new StateDataObserver()
    {
        @Override
        public void onStateResult(StateData.State state, Object data)
        {
            if (state != null)
            {
                if (belongToMyBusiness(data))
                {
                    // The switch works on ordinal, so reordering the StateData.State constants
                    // changes which states show progress and which show the result.
                    switch (state.ordinal())
                    {
                        case 1:
                        {
                            commitTextTV.setVisibility(GONE);
                            progressBar.setVisibility(VISIBLE);
                            // 防止重复提交
                            setClickable(false);
                            break;
                        }
                        case 0:
                        {
                            showResult();
                            break;
                        }
                        case 4:
                        {
                            showResult();
                            break;
                        }
                        default:
                        {
                            break;
                        }
                    }
                }
            }
        }

        private boolean belongToMyBusiness(final Object data)
        {
            // For example, after binding with 666, data of Integer 666 matches, while null, a Long
            // or any other object does not.
            return data instanceof Integer && (Integer) data == observeId;
        }
    };

    public CommitButton(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CommitButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.CommitButton);

        textColor = typedArray.getColor(R.styleable.CommitButton_commit_textColor, Color.parseColor("#ffffff"));
        // The fallback of 16 is used as a pixel size, because the value is later passed with
        // COMPLEX_UNIT_PX.
        textSize = typedArray.getDimensionPixelOffset(R.styleable.CommitButton_commit_textSize, 16);
        // -1 stands for no text attribute; the label is then left without text.
        textResId = typedArray.getResourceId(R.styleable.CommitButton_commit_text, -1);
        enabled = typedArray.getBoolean(R.styleable.CommitButton_commit_enabled, false);
        bold = typedArray.getBoolean(R.styleable.CommitButton_commit_bold, false);

        typedArray.recycle();

        // Inflating into this view attaches the layout's children to the button, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_common_commitbtn_layout, this);
        commitTextTV = findViewById(R.id.commitTextTV);
        progressBar = findViewById(R.id.commitInProgressIV);
        successIcon = findViewById(R.id.commitSuccessIV);

        commitTextTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (textResId != -1)
        {
            commitTextTV.setText(textResId);
        }
        if (bold)
        {
            commitTextTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        commitTextTV.setTextColor(textColor);
        // Without a commit_enabled attribute the button starts disabled.
        setEnabled(enabled);
    }

    public void bind(LifecycleContext owner)
    {
        IViewModel viewModel = AppBootstrap.viewModelProviderForOwner(owner).get(IViewModel.class);
        // The LifecycleContext is used as the lifecycle owner when it is one; otherwise its
        // context is cast, and a context that is not a LifecycleOwner throws ClassCastException
        // here.
        LifecycleOwner lifecycleOwner = owner instanceof LifecycleOwner ? (LifecycleOwner) owner : (LifecycleOwner) owner.getContext();
        viewModel.stateLiveData.observe(lifecycleOwner, stateObserver);
        owner.getLifecycle().addObserver(lifecycleObserver);

        // Sets observeId to 666; bindWithId then repeats the observe and addObserver calls above
        // with the same observer objects.
        bindWithId(owner, 666);
    }

    public void bindWithId(LifecycleContext owner, int observeId)
    {
        // The id is stored before observing starts, so any state that observe delivers is matched
        // against the new id.
        this.observeId = observeId;

        IViewModel viewModel = AppBootstrap.viewModelProviderForOwner(owner).get(IViewModel.class);
        LifecycleOwner lifecycleOwner = owner instanceof LifecycleOwner ? (LifecycleOwner) owner : (LifecycleOwner) owner.getContext();
        viewModel.stateLiveData.observe(lifecycleOwner, stateObserver);
        owner.getLifecycle().addObserver(lifecycleObserver);
    }

    public void setCommitTextTV(String text)
    {
        commitTextTV.setText(text);
    }

    public void showResult()
    {
        // undo setClickable(false) from the in-progress state
        setClickable(true);

        progressBar.setVisibility(GONE);
        // The label made GONE in the in-progress state is not shown again here.
        successIcon.setVisibility(VISIBLE);

        // deferred to run after the current message
        commitTextTV.post(new CommitButtonResetTask(this));
    }

    public void unbind(LifecycleContext owner)
    {
        // Failures while looking up the view model or removing the observers are swallowed.
        try
        {
            IViewModel viewModel = AppBootstrap.viewModelProviderForOwner(owner).get(IViewModel.class);
            viewModel.stateLiveData.removeObserver(stateObserver);
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }
        catch (Exception e)
        {
        }
    }
}
