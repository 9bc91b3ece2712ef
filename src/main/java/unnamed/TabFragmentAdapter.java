package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/** One page per fragment, in list order (CashRecordActivity's tabs). */
public class TabFragmentAdapter extends FragmentStateAdapter {
    public final List<BaseFragment> fragments;

    public TabFragmentAdapter(@NonNull FragmentActivity activity, List<BaseFragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
