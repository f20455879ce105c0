// Lines of src/main/java/app/ui/click/ThrottledClickListener.kt that need classes not built yet; each block goes back where its comment says.

// onClick, else branch (mode 1) (needs ZikarAdapter, ZikarViewHolder):
                val adapter = owner as ZikarAdapter
                val holder: RecyclerView.ViewHolder = payload as ZikarViewHolder
                val context = adapter.context
                // The value is truncated to Int before it is stored.
                context
                    .getSharedPreferences("lansalor_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putInt("datamodelkey", value.toInt())
                    .apply()
                // The position is read when the click happens, so it follows any rebinding of the
                // holder.
                val pos = holder.getPosition()
                adapter.onEdit(pos)
