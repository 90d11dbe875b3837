/*
 * Shows a shared list of MenuItem objects as RecyclerView rows, each inflated from
 * ListAccountMenuItemBinding and filled with its icon and title when bound. A click on a bound row
 * calls onItemClicked with the item at that position, so a subclass supplies the action.
 * getItemCount reads the list directly, so the list's owner must notify the adapter after changing
 * it.
 */
package ir.lanmerel.capoot.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.lanmerel.capoot.databinding.ListAccountMenuItemBinding;
import ir.lanmerel.capoot.model.MenuItem;

import java.util.ArrayList;

/**
 * Account tab menu: icon and title rows. onItemClicked does nothing here and is meant to be
 * overridden.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    /**
     * Kept by reference: the account tab fills the list after setting the adapter.
     */
    private final ArrayList<MenuItem> menuItems;

    public MenuAdapter(ArrayList<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent is passed
        // only so the row gets layout params from it.
        return new MenuViewHolder(ListAccountMenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        final MenuItem menuItem = menuItems.get(position);
        holder.binding.menuIcon.setImageResource(menuItem.getIcon());
        holder.binding.menuTitle.setText(menuItem.getTitle());
        // Set again on every bind because holders are reused; the lambda keeps the item bound at
        // this moment, not the position.
        holder.itemView.setOnClickListener(view -> onItemClicked(menuItem));
    }

    public void onItemClicked(MenuItem menuItem) {
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        ListAccountMenuItemBinding binding;

        MenuViewHolder(ListAccountMenuItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
