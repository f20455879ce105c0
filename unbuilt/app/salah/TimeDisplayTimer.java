// Lines of src/main/java/app/salah/TimeDisplayTimer.java that need classes not built yet; each block goes back where its comment says.

// onFinish, default branch (needs SalahFragment2):
                TextView textView2 = ((SalahFragment2) fragment).getBinding().countdownText;
                textView2.setText("00:00:00");

// onTick, default branch (needs SalahFragment2):
                SalahFragment2 salahFragment2 = (SalahFragment2) fragment;
                salahFragment2.getClass();
                TimeUnit timeUnit2 = TimeUnit.MILLISECONDS;
                StringBuilder sb3 =
                        new StringBuilder()
                                .append(
                                        String.format(
                                                "%02d",
                                                Arrays.copyOf(
                                                        new Object[]{Long.valueOf(timeUnit2.toHours(j2)),},
                                                        1)))
                                .append(":");
                StringBuilder sb4 = sb3.append(String.format("%02d", Arrays.copyOf(new Object[]{
                                Long.valueOf(timeUnit2.toMinutes(j2) % 60),},
                        1)))
                        .append(":");
                TextView textView2 = salahFragment2.getBinding().countdownText;
                textView2.setText(
                        sb4.append(String.format("%02d", Arrays.copyOf(new Object[]{
                                        Long.valueOf(timeUnit2.toSeconds(j2) % 60),},
                                1)))
                                .toString());
