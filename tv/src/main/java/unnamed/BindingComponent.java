package unnamed;

import androidx.databinding.DataBindingComponent;

/** Written by hand: the name CategoryRankingBinding gives the data-binding component. */
public interface BindingComponent extends DataBindingComponent {
}
